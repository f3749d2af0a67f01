// Stand-in for Google Mobile Ads' internal base of a delegate load: a local fallback, a call
// through the client API, and a remote load.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public abstract class Bi8K03ImaS7 {
    public abstract Object FL0hCGsQ();

    public abstract Object bHAVvVgH9Qvy2Uk5hY(rzV5XkTDQNtws3AnY provider) throws RemoteException;

    public abstract Object eZ4L5iim();
}
