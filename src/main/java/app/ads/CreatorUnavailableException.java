/*
 * Checked exception that wraps the cause of a failed remote creator lookup.
 */
package app.ads;

/**
 * The remote creator could not be reached.
 */
public final class CreatorUnavailableException extends Exception {
    public CreatorUnavailableException(Throwable cause) {
        super(cause);
    }
}
