package app.ads;

/**
 * The settings part given to CompositeProvider's first constructor; it must also be a Producer.
 */
public interface ComponentSettings {
}
