/*
 * Static debug logging with formatting, plus per-instance error logging.
 */
package app.ads;

import android.util.Log;

/**
 * Writes to the Android log: debug under any tag, error under the logger's own tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void debug(String tag, String format, Object... args) {
        // The message always passes through String.format, so a lone % in it must be written %% or
        // formatting throws.
        Log.d(tag, String.format(format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
