package app.ads;

/**
 * A part given to CompositeProvider's first constructor; it must also be a Producer.
 */
public interface ComponentSource {
}
