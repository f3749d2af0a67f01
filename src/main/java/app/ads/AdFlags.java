/*
 * Loads stored flag values from private SharedPreferences into FlagRegistry.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The ads loading flags, and their loading from the app's "google_ads_flags" preferences.
 */
public final class AdFlags {
    /**
     * Boolean flag under "gads:dynamite_load:enabled" that defaults to true.
     */
    public static final AdFlag preferDynamiteLoading = FlagFactory.getBooleanFlag("gads:dynamite_load:enabled", true);

    private AdFlags() {
    }

    /**
     * Puts every registered flag's stored value, or its default, into FlagRegistry.
     */
    public static void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        // getAll returns every stored entry at once.
        Map<String, ?> stored = prefs.getAll();
        for (AdFlag flag : FlagRegistry.instance.flags) {
            Object value = stored.get(flag.key);
            // After the loop, the registry holds an entry for every flag registered so far: the
            // stored value when present, otherwise the default.
            FlagRegistry.instance.values.put(flag, value != null ? value : flag.defaultValue);
        }
    }
}
