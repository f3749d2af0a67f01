package app.ads;

/**
 * Base of the helpers that merge pairs into maps.
 */
public abstract class BaseMerger {
}
