/*
 * Indexed read access to bytes: size gives the count and byteAt reads one position.
 */
package app.ads;

/**
 * A read-only run of bytes.
 */
public interface ByteSource {
    int size();

    byte byteAt(int index);
}
