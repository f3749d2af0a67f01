/*
 * Orders ScoredEntry objects by ascending score using Float.compare, which places NaN after all
 * other values and -0.0 before 0.0. INSTANCE is one shared, stateless comparator.
 */
package app.ads;

import java.util.Comparator;

public final class FloatFieldComparator implements Comparator {
    public static final Comparator INSTANCE = new FloatFieldComparator();

    @Override
    public final int compare(Object left, Object right) {
        return Float.compare(
                ((ScoredEntry) left).score,
                ((ScoredEntry) right).score);
    }
}
