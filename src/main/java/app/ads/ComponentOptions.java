package app.ads;

/**
 * The options an AssembledComponent is built with.
 */
public final class ComponentOptions {
}
