package app.ads;

import android.os.Binder;
import android.os.IBinder;

/**
 * Local side of NativeAdViewDelegateCreator: a binder that answers for its descriptor.
 */
public abstract class NativeAdViewDelegateCreatorStub extends Binder implements NativeAdViewDelegateCreator {
    // Transaction code of the create call.
    public static final int stubMarker = IBinder.FIRST_CALL_TRANSACTION;

    public NativeAdViewDelegateCreatorStub() {
        attachInterface(this, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
