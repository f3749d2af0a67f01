/*
 * Iterates a first iterator of Integers and then a second of Strings, returning each element as a
 * ConcatValue holding its string form.
 */
package app.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator implements Iterator {
    public final Iterator firstIterator;
    public final Iterator secondIterator;

    @Override
    public final boolean hasNext() {
        if (firstIterator.hasNext())
            return true;
        return secondIterator.hasNext();
    }

    @Override
    public final Object next() {
        // The first iterator is drained fully before the second is read. A non-Integer element
        // here throws ClassCastException, and when both are empty NoSuchElementException is
        // thrown.
        if (firstIterator.hasNext())
            return new ConcatValue(((Integer) firstIterator.next()).toString());
        if (secondIterator.hasNext())
            return new ConcatValue((String) secondIterator.next());
        throw new NoSuchElementException();
    }

    public ConcatIterator(Iterator firstIterator, Iterator secondIterator) {
        this.firstIterator = firstIterator;
        this.secondIterator = secondIterator;
    }
}
