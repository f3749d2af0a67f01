/*
 * Checked exception that carries an int error code alongside its message.
 */
package app.ads;

/**
 * An ads error with its error code.
 */
public class BaseAdException extends Exception {
    public final int errorCode;

    public BaseAdException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
