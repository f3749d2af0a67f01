// Stand-in for Google Mobile Ads' internal proxy of a remote app-open ad: it holds the binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class tvyvnFF1Z implements Q4FoFasfvUNUQuF {
    private final IBinder remote;

    public tvyvnFF1Z(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
