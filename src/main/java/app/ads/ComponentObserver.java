package app.ads;

/**
 * The observer part given to CompositeProvider's first constructor; it must also be a Producer.
 */
public interface ComponentObserver {
}
