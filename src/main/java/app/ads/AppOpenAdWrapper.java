/*
 * An AppOpenAd subclass that only stores the ad object it wraps and the ad unit id it was loaded
 * for.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * An app-open ad received over a binder, with the ad unit it was loaded for.
 */
public final class AppOpenAdWrapper extends AppOpenAd {
    public final com.google.android.gms.internal.ads.Q4FoFasfvUNUQuF ad;
    public final String adUnitId;

    public AppOpenAdWrapper(com.google.android.gms.internal.ads.Q4FoFasfvUNUQuF ad, String adUnitId) {
        this.ad = ad;
        this.adUnitId = adUnitId;
    }
}
