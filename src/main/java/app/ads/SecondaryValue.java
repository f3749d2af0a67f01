package app.ads;

/**
 * The second value of a ValuePair.
 */
public interface SecondaryValue {
}
