// Stand-in for Google Mobile Ads' internal local native ad view holder delegate; it shows no ad.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;

public final class XibFdYVTOMj extends Binder implements hfgBPR96lBS {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
