/*
 * An implementer that overrides neither method makes get and produce call each other until the
 * stack overflows.
 */
package app.ads;

/**
 * Gives an object on demand. get and produce are the same call under two names: each implementer
 * overrides the one it knows, and the other one reaches it.
 */
public interface Producer {
    default Object get() {
        return produce();
    }

    default Object produce() {
        return get();
    }
}
