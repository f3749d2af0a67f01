/*
 * Maps a long key to a string with no lookup table. For example, key 255 gives "#ff", and equal
 * keys always give equal strings.
 */
package app.ads;

/**
 * Gives the string stored under a key. The strings are not decoded here: each key gives a
 * placeholder made from the key itself.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(long key) {
        return "#" + Long.toHexString(key);
    }
}
