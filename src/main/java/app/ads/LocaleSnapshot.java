package app.ads;

import java.util.Locale;

/**
 * The device locale as it was when the app started.
 */
public final class LocaleSnapshot {
    public final Locale locale;

    public LocaleSnapshot(Locale locale) {
        this.locale = locale;
    }
}
