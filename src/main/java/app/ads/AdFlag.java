/*
 * A setting with a key and a default that adds itself to FlagRegistry's list when constructed.
 */
package app.ads;

/**
 * A named ads setting with its default. Its current value is the one FlagRegistry holds for it,
 * or the default while none is held.
 */
public final class AdFlag extends com.google.android.gms.internal.ads.uDIrg2lz8xXzA {
    public final String key;
    public final Object defaultValue;

    AdFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        // AdFlags.initialize loads values only for flags already on this list. A flag built later
        // reads its default until initialize runs again.
        FlagRegistry.instance.flags.add(this);
    }

    public Object value() {
        Object value = FlagRegistry.instance.values.get(this);
        // A missing entry or a stored null both fall back to the default.
        return value != null ? value : defaultValue;
    }
}
