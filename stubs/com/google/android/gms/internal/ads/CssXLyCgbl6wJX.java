// Stand-in for the registry config of Google Mobile Ads' internal copy of Tink.
package com.google.android.gms.internal.ads;

public final class CssXLyCgbl6wJX {
    // Version of the config format.
    public static final int FL0hCGsQ = 1;

    private static final CssXLyCgbl6wJX DEFAULT = new CssXLyCgbl6wJX();

    private CssXLyCgbl6wJX() {
    }

    public static CssXLyCgbl6wJX TqIQJmi3PknWVidmwMbS() {
        return DEFAULT;
    }
}
