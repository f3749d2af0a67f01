// Stand-in for Google Mobile Ads' internal error reporter: it writes each report to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import app.ads.ErrorReporter;

public final class DhFMLvgfNKzf implements ErrorReporter {
    private final String packageName;

    private DhFMLvgfNKzf(String packageName) {
        this.packageName = packageName;
    }

    public static ErrorReporter eZ4L5iim(Context context) {
        return new DhFMLvgfNKzf(context.getPackageName());
    }

    @Override
    public void report(Throwable th, String where) {
        Log.w("Ads", "Error in " + where + " (" + packageName + ")", th);
    }
}
