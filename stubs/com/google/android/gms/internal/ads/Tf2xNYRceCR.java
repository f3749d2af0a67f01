// Stand-in for Google Mobile Ads' internal proxy of a remote native ad view delegate: it holds the binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class Tf2xNYRceCR implements POXHm8e6wFZk7vMm {
    private final IBinder remote;

    public Tf2xNYRceCR(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
