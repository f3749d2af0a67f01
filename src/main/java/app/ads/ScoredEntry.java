/*
 * Pairs any value with a float score, both final.
 */
package app.ads;

/**
 * An entry with the score that FloatFieldComparator orders by.
 */
public final class ScoredEntry {
    public final Object value;
    public final float score;

    public ScoredEntry(Object value, float score) {
        this.value = value;
        this.score = score;
    }
}
