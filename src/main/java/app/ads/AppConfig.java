package app.ads;

import java.util.Locale;

/**
 * App-wide settings taken once, when the class is first read.
 */
public final class AppConfig {
    public static final LocaleSnapshot localeSnapshot = new LocaleSnapshot(Locale.getDefault());

    private AppConfig() {
    }
}
