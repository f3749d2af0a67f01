/*
 * Checked exception that carries only a message.
 */
package app.ads;

/**
 * Thrown when a fetch fails.
 */
public class FetchException extends Exception {
    public FetchException(String message) {
        super(message);
    }
}
