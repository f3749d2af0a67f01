/*
 * Process-wide singleton whose collections are concurrent, so flags and values can be read and
 * written from several threads without outside locking.
 */
package app.ads;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every ads flag that was created, and the values loaded for them.
 */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<AdFlag, Object> values = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so iteration is cheap and each add copies the list.
     */
    final List<AdFlag> flags = new CopyOnWriteArrayList<>();
}
