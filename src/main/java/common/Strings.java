/*
 * Returns a new StringBuilder that starts with the given text.
 */
package common;

/**
 * Starts a StringBuilder.
 */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
