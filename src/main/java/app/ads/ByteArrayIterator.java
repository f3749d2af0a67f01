/*
 * Walks a ByteSource one byte at a time from index 0, with nextByte advancing the position cursor
 * that hasNext compares against the limit.
 */
package app.ads;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends ByteIterator {
    public final ByteSource source;
    public int position = 0;
    public final int limit;

    public ByteArrayIterator(ByteSource byteSource) {
        super();
        this.source = byteSource;
        // The size is read once here, so the iterator stops at this count even if the source's
        // size later changes.
        this.limit = this.source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.byteAt(i);
    }
}
