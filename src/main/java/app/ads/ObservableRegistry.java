/*
 * Shared state holder: cachedValues is volatile, so readers see a replaced map without taking
 * lock, while listeners is a plain ArrayList that callers must synchronize on.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Values read from a content source, cached until the source changes, with the listeners told of
 * changes. cachedValues is guarded by lock, listeners by the registry itself.
 */
public class ObservableRegistry {
    public final Object lock = new Object();
    public volatile Map<String, String> cachedValues;
    public final List<ChangeListener> listeners = new ArrayList<>();
}
