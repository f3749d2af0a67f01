/*
 * Appends both strings to the builder, which keeps them, and returns all of the builder's text,
 * not just the pair; a null string adds "null".
 */
package common;

/**
 * Joins strings through a StringBuilder.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
