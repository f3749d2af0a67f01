// Stand-in for Google Mobile Ads' internal stub of the native ad view holder delegate interface: turns a binder into the
// interface, the local object itself or a proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class cxJrkmyWqOrP {
    private cxJrkmyWqOrP() {
    }

    public static hfgBPR96lBS X5CYpApWlDGz(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
        return local instanceof hfgBPR96lBS ? (hfgBPR96lBS) local : new xpRtMawI4ExrXU(binder);
    }
}
