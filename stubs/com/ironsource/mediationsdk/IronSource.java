// Stand-in for IronSource's mediation SDK entry point (an ad service, not served here): it keeps
// the offerwall listener and whether the app is in the foreground, and delivers no ad or credit.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class IronSource {
    public static OfferwallListener offerwallListener;
    public static boolean resumed;

    private IronSource() {
    }

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /** There is no offerwall here: nothing shows and nothing is credited. */
    public static void showOfferwall() {
    }
}
