/*
 * Base iterator whose final remove() always throws UnsupportedOperationException, leaving
 * subclasses to implement only hasNext and next.
 */
package app.ads;

import java.util.Iterator;

public abstract class ReadOnlyIterator2<T> implements Iterator<T> {
    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always.
     */
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
