/*
 * Thin wrappers over android.util.Log that use one fixed tag.
 */
package app.ads;

import android.util.Log;

/**
 * Writes the ads code's messages to the system log under the tag "Ads".
 */
public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable th) {
        // The throwable's stack trace is logged along with the message.
        Log.w(TAG, message, th);
    }
}
