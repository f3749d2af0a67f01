package app.ads;

import android.os.Binder;
import android.os.IBinder;

/**
 * Local side of NativeAdViewHolderDelegateCreator: a binder that answers for its descriptor.
 */
public abstract class NativeAdViewHolderDelegateCreatorStub extends Binder implements NativeAdViewHolderDelegateCreator {
    // Transaction code of the create call.
    public static final int stubMarker = IBinder.FIRST_CALL_TRANSACTION;

    public NativeAdViewHolderDelegateCreatorStub() {
        attachInterface(this, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
