// Stand-in for Google Mobile Ads' internal local native ad view delegate; it shows no ad.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;

public final class ETKN9pfCs extends Binder implements POXHm8e6wFZk7vMm {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
