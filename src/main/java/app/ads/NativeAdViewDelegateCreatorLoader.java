/*
 * Remote creator that loads the creator class named in the constructor from Google Play services
 * and returns a NativeAdViewDelegateCreator. getCreator is the entry point and turns
 * RemoteCreator's failure into CreatorUnavailableException.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

/**
 * Gets the native ad view delegate creator from Google Play services.
 */
public final class NativeAdViewDelegateCreatorLoader extends RemoteCreator<NativeAdViewDelegateCreator> {
    public NativeAdViewDelegateCreatorLoader() {
        super("com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl");
    }

    @Override
    protected NativeAdViewDelegateCreator getRemoteCreator(IBinder binder) {
        // queryLocalInterface returns the object itself when the binder lives in this process;
        // otherwise the binder is wrapped in an object that speaks the interface across processes.
        IInterface iface = binder.queryLocalInterface(
            "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        return iface instanceof NativeAdViewDelegateCreator
            ? (NativeAdViewDelegateCreator) iface
            : new com.google.android.gms.internal.ads.XwYwmVAGuc0GD2FAgLo(binder);
    }

    public NativeAdViewDelegateCreator getCreator(Context context) throws CreatorUnavailableException {
        try {
            return getRemoteCreatorInstance(context);
        } catch (RemoteCreatorException e) {
            // The original exception is kept as the cause.
            throw new CreatorUnavailableException(e);
        }
    }
}
