/*
 * Immutable holder of the two values a pair is built from, fixed at construction.
 */
package app.ads;

/**
 * The two values a pair is made of.
 */
public class PairSource {
    public final Object first;
    public final Object second;

    public PairSource(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
