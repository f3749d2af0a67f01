/*
 * Callback taking a throwable and a string that names where it occurred.
 */
package app.ads;

/**
 * Reports an error together with the place it happened.
 */
public interface ErrorReporter {
    void report(Throwable th, String where);
}
