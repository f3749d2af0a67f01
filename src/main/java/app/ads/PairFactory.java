/*
 * One-method interface whose createPair returns a new pair as an Object.
 */
package app.ads;

/**
 * Makes a pair of values.
 */
public interface PairFactory {
    Object createPair();
}
