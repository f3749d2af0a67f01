/*
 * Plain JVM tests of small helper types, each first driven through normal use and then its edge
 * case. The iterator tests cover exhaustion and a wrong element type, and the read-only bases are
 * checked for refusing removal. The map merger is checked with duplicate keys, the float
 * comparator with NaN and signed zero, and the factory with repeated gets.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;

public class UtilitiesTest {

    @Test
    public void byteArrayIteratorReadsTheSizeOnceAndStopsAtTheEnd() {
        byte[] bytes = {1, 2, 3};
        // A one-slot array lets the anonymous class count size() calls from inside its method.
        int[] sizeCalls = {0};
        ByteSource source = new ByteSource() {
            public int size() { sizeCalls[0]++; return bytes.length; }
            public byte byteAt(int index) { return bytes[index]; }
        };
        ByteArrayIterator iterator = new ByteArrayIterator(source);
        byte[] read = new byte[3];
        // read has exactly three slots, so an extra element would fail with
        // ArrayIndexOutOfBoundsException before any assertion.
        for (int i = 0; iterator.hasNext(); i++) read[i] = iterator.next();
        assertArrayEquals(bytes, read);
        // size() is read once for the whole iteration, not on every hasNext.
        assertEquals(1, sizeCalls[0]);
        try {
            // Past the end, nextByte throws NoSuchElementException, just as Iterator.next does.
            iterator.nextByte();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void concatIteratorYieldsBothSourcesThenThrows() {
        ConcatIterator iterator = new ConcatIterator(Arrays.asList(7).iterator(), Arrays.asList("b").iterator());
        // The Integer 7 from the first source comes out as a ConcatValue holding the text "7".
        assertEquals("7", ((ConcatValue) iterator.next()).value);
        assertEquals("b", ((ConcatValue) iterator.next()).value);
        assertFalse(iterator.hasNext());
        try {
            iterator.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        try {
            // Elements of the first source are cast, and a String there throws ClassCastException,
            // while the second source takes strings such as "b".
            new ConcatIterator(Arrays.asList("x").iterator(), Collections.emptyIterator()).next();
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void readOnlyIteratorsRefuseRemoval() {
        // A raw Iterator array holds both read-only base types, so one loop can check remove on
        // each.
        Iterator[] iterators = {
            new ReadOnlyIterator() {
                public boolean hasNext() { return false; }
                public Object next() { return null; }
            },
            new ReadOnlyIterator2<String>() {
                public boolean hasNext() { return false; }
                public String next() { return null; }
            }};
        for (Iterator iterator : iterators) {
            try {
                iterator.remove();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
    }

    @Test
    public void mapMergerFillsThePassedMapAndLaterPairsWin() {
        Map map = new HashMap();
        map.put("kept", 0);
        // Both pairs use key "a", and the later put overwrites the earlier, leaving 2. The
        // existing "kept" entry is untouched.
        Map merged = MapMerger.mergeInto(Arrays.asList(new MapEntry("a", 1), new MapEntry("a", 2)), map);
        // mergeInto fills and returns the very map it was given, not a copy.
        assertSame(map, merged);
        assertEquals(2, merged.get("a"));
        assertEquals(0, merged.get("kept"));
    }

    @Test
    public void floatFieldComparatorOrdersByScoreWithNanLastAndNegativeZeroFirst() {
        ScoredEntry nan = new ScoredEntry("nan", Float.NaN);
        ScoredEntry zero = new ScoredEntry("zero", 0f);
        ScoredEntry negativeZero = new ScoredEntry("-zero", -0f);
        ScoredEntry one = new ScoredEntry("one", 1f);
        List list = new ArrayList(Arrays.asList(nan, one, zero, negativeZero));
        // The order matches Float.compare: -0f before 0f and NaN after every number. With < these
        // would not sort, since -0f and 0f compare equal and NaN is unordered.
        list.sort(FloatFieldComparator.INSTANCE);
        assertEquals(Arrays.asList(negativeZero, zero, one, nan), list);
    }

    @Test
    public void objectFactoryMakesANewHolderOnEveryGet() {
        ObjectFactory factory = new ObjectFactory(0);
        Object first = ((Producer) factory).get();
        assertTrue(first instanceof DefaultValueHolder);
        // A fresh holder starts with a null value.
        assertNull(((DefaultValueHolder) first).value);
        // produce, like get, creates a new holder on each call.
        assertNotSame(first, factory.produce());
    }
}
