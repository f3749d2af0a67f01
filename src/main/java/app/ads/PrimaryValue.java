package app.ads;

/**
 * The first value of a ValuePair.
 */
public interface PrimaryValue {
}
