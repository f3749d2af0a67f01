// Stand-in for Google Mobile Ads' internal services holder; zzg gives the exception reporter,
// which writes each reported throwable to the log under its place.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzs {
    private static final zzs INSTANCE = new zzs();

    private zzs() {
    }

    public static zzs zzg() {
        return INSTANCE;
    }

    public void yM2ollx(Throwable th, String where) {
        Log.w("Ads", where, th);
    }
}
