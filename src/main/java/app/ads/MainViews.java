/*
 * Immutable holder; adBar may be null, so callers check it before use.
 */
package app.ads;

import android.view.View;

/**
 * The main screen's views that premium changes: the ad bar, null where the screen has none.
 */
public class MainViews {
    public final AdBar adBar;

    public MainViews(AdBar adBar) {
        this.adBar = adBar;
    }

    /**
     * Three ad views, top, bottom and side, fixed when the bar is made.
     */
    public static class AdBar {
        public final View topAd;
        public final View bottomAd;
        public final View sideAd;

        public AdBar(View topAd, View bottomAd, View sideAd) {
            this.topAd = topAd;
            this.bottomAd = bottomAd;
            this.sideAd = sideAd;
        }
    }
}
