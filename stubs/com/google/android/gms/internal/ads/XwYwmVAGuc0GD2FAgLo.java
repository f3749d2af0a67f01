// Stand-in for Google Mobile Ads' internal proxy of a remote native ad view delegate creator:
// sends the create call over the binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.NativeAdViewDelegateCreator;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class XwYwmVAGuc0GD2FAgLo implements NativeAdViewDelegateCreator {
    private final IBinder remote;

    public XwYwmVAGuc0GD2FAgLo(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public IBinder Jt66VrPQOGCo3tr7U0c(IObjectWrapper context, IObjectWrapper root, IObjectWrapper overlay, int version) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
            data.writeStrongBinder(context.asBinder());
            data.writeStrongBinder(root.asBinder());
            data.writeStrongBinder(overlay.asBinder());
            data.writeInt(version);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
