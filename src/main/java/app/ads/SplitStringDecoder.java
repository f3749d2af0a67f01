/*
 * Passes its three keys unchanged to MultiKeyStringDecryptor and returns what it gives back.
 */
package app.ads;

/**
 * Gives the string stored under three keys: the same lookup as MultiKeyStringDecryptor.
 */
public final class SplitStringDecoder {
    private SplitStringDecoder() {
    }

    public static String decode(long first, long second, long third) {
        return MultiKeyStringDecryptor.decrypt(first, second, third);
    }
}
