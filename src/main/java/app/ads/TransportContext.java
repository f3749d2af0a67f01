package app.ads;

/**
 * Where events go; BackendContext is the one kind there is.
 */
public abstract class TransportContext {
}
