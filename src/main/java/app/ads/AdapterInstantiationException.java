/*
 * Exception with error code 3, raised when a mediation adapter class cannot be instantiated.
 */
package app.ads;

public final class AdapterInstantiationException extends BaseAdException {
    public AdapterInstantiationException() {
        super(3, "Unable to instantiate mediation adapter class.");
    }
}
