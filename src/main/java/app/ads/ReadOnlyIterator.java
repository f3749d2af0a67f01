/*
 * Base for iterators whose remove always throws UnsupportedOperationException.
 */
package app.ads;

import java.util.Iterator;

//read only iterator
public abstract class ReadOnlyIterator implements Iterator
{
	@Deprecated @Override public final void remove(){ throw new UnsupportedOperationException(); }
}
