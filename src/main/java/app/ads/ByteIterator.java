/*
 * An Iterator over bytes whose boxed next is final and only boxes nextByte, so subclasses
 * implement just nextByte and hasNext.
 */
package app.ads;

import java.util.Iterator;

/**
 * An iterator over bytes that hands them out unboxed through nextByte.
 */
public abstract class ByteIterator implements Iterator<Byte> {
    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }
}
