package app.ads;

/**
 * A listener kept in a ListenerEntry.
 */
public interface Listener {
}
