/*
 * Holds a PrimaryValue and a SecondaryValue in two final fields.
 */
package app.ads;

/**
 * A primary value with its secondary value.
 */
public class ValuePair {
    public final PrimaryValue first;
    public final SecondaryValue second;

    public ValuePair(PrimaryValue first, SecondaryValue second) {
        this.first = first;
        this.second = second;
    }
}
