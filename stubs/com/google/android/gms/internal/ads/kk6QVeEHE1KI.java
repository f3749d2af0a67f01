// Stand-in for Google Mobile Ads' internal ad request base: it keeps its request configuration.
package com.google.android.gms.internal.ads;

public class kk6QVeEHE1KI {
    public final Lt89DyhEYP6KOsxO configuration;

    public kk6QVeEHE1KI(Lt89DyhEYP6KOsxO configuration) {
        this.configuration = configuration;
    }
}
