/*
 * Passes the key unchanged to StringDecryptor.decrypt.
 */
package app.ads;

/**
 * Gives the string stored under a key: the same lookup as StringDecryptor.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long key) {
        return StringDecryptor.decrypt(key);
    }
}
