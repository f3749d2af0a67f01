/*
 * Creates its superclass kk6QVeEHE1KI with the value returned by Lt89DyhEYP6KOsxO.qqPflsK(),
 * adding nothing else.
 */
package app.ads;

import com.google.android.gms.internal.ads.Lt89DyhEYP6KOsxO;
import com.google.android.gms.internal.ads.kk6QVeEHE1KI;

public final class AdBannerRequest extends kk6QVeEHE1KI {

    public AdBannerRequest() {
        super(Lt89DyhEYP6KOsxO.qqPflsK());
    }
}
