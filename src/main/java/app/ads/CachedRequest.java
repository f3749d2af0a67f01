/*
 * A Request that holds a RequestCache by reference; the cache object is shared, not copied.
 */
package app.ads;

/**
 * A request that looks its models up in a cache shared with the other requests of its factory.
 */
public class CachedRequest implements Request {
    public final RequestCache cache;

    public CachedRequest(RequestCache cache) {
        this.cache = cache;
    }
}
