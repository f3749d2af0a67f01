package app.ads;

/**
 * The requests known for each kind of load.
 */
public interface RequestRegistry {
}
