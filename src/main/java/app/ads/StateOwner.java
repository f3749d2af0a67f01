package app.ads;

/**
 * What a state belongs to.
 */
public interface StateOwner {
}
