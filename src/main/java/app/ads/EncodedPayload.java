/*
 * Immutable pair of an encoding and event bytes; the array is stored as given, not copied.
 */
package app.ads;

/**
 * An event's bytes and the encoding they are in.
 */
public final class EncodedPayload {
    public final BackendName encoding;
    public final byte[] bytes;

    public EncodedPayload(BackendName encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
