/*
 * Forwards to android.util.Log at debug and warn levels, with a tag the caller gives.
 */
package app.ads;

import android.util.Log;

/**
 * Log output of the billing client.
 */
public final class BillingLogger {

    private BillingLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
