// Stand-in for Google Mobile Ads' internal stub of the native ad view delegate interface: turns a binder into the
// interface, the local object itself or a proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class SNMPZdMzuyXotHI7BuT {
    private SNMPZdMzuyXotHI7BuT() {
    }

    public static POXHm8e6wFZk7vMm X5CYpApWlDGz(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        return local instanceof POXHm8e6wFZk7vMm ? (POXHm8e6wFZk7vMm) local : new Tf2xNYRceCR(binder);
    }
}
