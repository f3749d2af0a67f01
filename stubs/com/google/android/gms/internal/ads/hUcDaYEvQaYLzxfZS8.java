// Stand-in for Google Mobile Ads' internal base binder stub: answers for one interface
// descriptor and hands each call, after checking its interface token, to SP6wXZJOYKoTfSxhDh.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class hUcDaYEvQaYLzxfZS8 extends Binder implements IInterface {
    protected hUcDaYEvQaYLzxfZS8(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return SP6wXZJOYKoTfSxhDh(code, data, reply, flags);
    }

    public abstract boolean SP6wXZJOYKoTfSxhDh(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
