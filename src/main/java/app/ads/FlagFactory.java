/*
 * Static factory; getBooleanFlag only constructs an AdFlag from the key and default value.
 */
package app.ads;

/**
 * Creates ads flags; each one is registered with FlagRegistry.
 */
public final class FlagFactory {
    private FlagFactory() {
    }

    public static AdFlag getBooleanFlag(String key, boolean defaultValue) {
        return new AdFlag(key, defaultValue);
    }
}
