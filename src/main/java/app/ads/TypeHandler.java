package app.ads;

/**
 * Handles values of the type it is registered for in a HandlerEntry.
 */
public interface TypeHandler {
}
