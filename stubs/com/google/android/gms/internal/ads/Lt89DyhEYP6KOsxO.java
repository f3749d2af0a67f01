// Stand-in for Google Mobile Ads' internal request configuration; qqPflsK gives the default one.
package com.google.android.gms.internal.ads;

public final class Lt89DyhEYP6KOsxO {
    private static final Lt89DyhEYP6KOsxO DEFAULT = new Lt89DyhEYP6KOsxO();

    private Lt89DyhEYP6KOsxO() {
    }

    public static Lt89DyhEYP6KOsxO qqPflsK() {
        return DEFAULT;
    }
}
