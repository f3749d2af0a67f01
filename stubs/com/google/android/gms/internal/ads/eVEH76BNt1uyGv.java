// Stand-in for Google Mobile Ads' internal default holder: it keeps the int it was made with.
package com.google.android.gms.internal.ads;

import app.ads.Defaults;

public final class eVEH76BNt1uyGv implements Defaults {
    public final int value;

    public eVEH76BNt1uyGv(int value) {
        this.value = value;
    }
}
