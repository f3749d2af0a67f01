/*
 * An LruCache of request models keyed by any object, which drops the least recently used entry
 * once it is full.
 */
package app.ads;

import com.bumptech.glide.util.LruCache;

/**
 * Keeps the most recently used request models, up to size entries.
 */
public class RequestCache extends LruCache<Object, Object> {
    public RequestCache(long size) {
        super(size);
    }
}
