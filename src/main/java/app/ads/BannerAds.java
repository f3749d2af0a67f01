/*
 * Static holders for the current banner AdView and its container; both stay null until assigned.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * The banner ad and the view that holds it, while there is one; grantPremium destroys and drops
 * both.
 */
public final class BannerAds {
    public static AdView adView;
    public static View adContainer;

    private BannerAds() {
    }
}
