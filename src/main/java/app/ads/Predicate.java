/*
 * Single-method test on an int that returns true when the value matches.
 */
package app.ads;

/**
 * Tests an int value.
 */
public interface Predicate {
    boolean test(int i);
}
