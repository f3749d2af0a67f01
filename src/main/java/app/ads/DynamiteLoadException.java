/*
 * Checked exception that carries the underlying cause of a failed dynamite creator load.
 */
package app.ads;

/**
 * Loading a creator from the ads dynamite module failed.
 */
public final class DynamiteLoadException extends Exception {
    public DynamiteLoadException(Throwable cause) {
        super(cause);
    }
}
