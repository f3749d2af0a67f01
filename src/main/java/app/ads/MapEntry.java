/*
 * Immutable key and value pair; both are kept as given and may be null.
 */
package app.ads;

/**
 * A key and its value, as MapMerger puts them into a map.
 */
public final class MapEntry {
    public final Object key;
    public final Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
