// Stand-in for Google Mobile Ads' internal proxy of a remote native ad view holder delegate
// creator: sends the create call over the binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.NativeAdViewHolderDelegateCreator;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class bqL0fonmP1civ3c3we6 implements NativeAdViewHolderDelegateCreator {
    private final IBinder remote;

    public bqL0fonmP1civ3c3we6(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public IBinder Jt66VrPQOGCo3tr7U0c(IObjectWrapper view, IObjectWrapper paths, IObjectWrapper actions) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
            data.writeStrongBinder(view.asBinder());
            data.writeStrongBinder(paths.asBinder());
            data.writeStrongBinder(actions.asBinder());
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
