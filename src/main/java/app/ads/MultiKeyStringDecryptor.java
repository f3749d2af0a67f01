/*
 * Static helper only; it is never instantiated.
 */
package app.ads;

/**
 * Gives the string stored under three keys. The strings are not decoded here: the keys give a
 * placeholder made from them.
 */
public final class MultiKeyStringDecryptor {
    private MultiKeyStringDecryptor() {
    }

    /**
     * Joins the three StringDecryptor results in the order first, second, third, the same as
     * decrypting each key separately and concatenating.
     */
    public static String decrypt(long first, long second, long third) {
        return StringDecryptor.decrypt(first) + StringDecryptor.decrypt(second) + StringDecryptor.decrypt(third);
    }
}
