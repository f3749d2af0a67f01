// Stand-in for Google Mobile Ads' internal client API interface: the calls that create a search
// ad, a native ad view delegate and a native ad view holder delegate.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import app.ads.AdapterCreator;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface rzV5XkTDQNtws3AnY {
    IBinder zzi(IObjectWrapper context, AdapterCreator adapterCreator, String moduleId, int version) throws RemoteException;

    IBinder zze(IObjectWrapper root, IObjectWrapper overlay) throws RemoteException;

    IBinder zzj(IObjectWrapper view, IObjectWrapper paths, IObjectWrapper actions) throws RemoteException;
}
