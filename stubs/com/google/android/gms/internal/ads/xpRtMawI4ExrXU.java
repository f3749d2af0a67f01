// Stand-in for Google Mobile Ads' internal proxy of a remote native ad view holder delegate: it holds the binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class xpRtMawI4ExrXU implements hfgBPR96lBS {
    private final IBinder remote;

    public xpRtMawI4ExrXU(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
