// Stand-in for Google Mobile Ads' internal app-open ad load callback interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import app.ads.AdErrorParcel;

public interface SVTv9TKkn2Z2d extends IInterface {
    void ElNUdlL(AdErrorParcel error) throws RemoteException;

    void VJGHIgYtcV2gU(Q4FoFasfvUNUQuF appOpenAd) throws RemoteException;

    void yzcJRbtAAzIpnXA(int value) throws RemoteException;
}
