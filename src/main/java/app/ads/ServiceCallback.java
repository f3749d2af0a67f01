package app.ads;

/**
 * Marks a callback of a bound service.
 */
public interface ServiceCallback {
}
