/*
 * Concurrent map from placement id to loaded ad; it rejects null keys and values.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded ads, by placement id.
 */
public final class AdRegistry {
    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();
}
