/*
 * Same loading path as the view delegate loader, but for view holder delegates. The constructor
 * names the remote class, getRemoteCreator adapts the binder, and getCreator is the entry point
 * that converts failures.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

/**
 * Gets the native ad view holder delegate creator from Google Play services.
 */
public final class NativeAdViewHolderDelegateCreatorLoader extends RemoteCreator<NativeAdViewHolderDelegateCreator> {
    public NativeAdViewHolderDelegateCreatorLoader() {
        super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
    }

    @Override
    protected NativeAdViewHolderDelegateCreator getRemoteCreator(IBinder binder) {
        // A same-process binder gives back its own implementation; a cross-process one is wrapped
        // so calls go through the binder.
        IInterface iface = binder.queryLocalInterface(
            "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        return iface instanceof NativeAdViewHolderDelegateCreator
            ? (NativeAdViewHolderDelegateCreator) iface
            : new com.google.android.gms.internal.ads.bqL0fonmP1civ3c3we6(binder);
    }

    public NativeAdViewHolderDelegateCreator getCreator(Context context) throws CreatorUnavailableException {
        try {
            return getRemoteCreatorInstance(context);
        } catch (RemoteCreatorException e) {
            // The cause is kept, so the reason Play services could not supply the creator
            // survives.
            throw new CreatorUnavailableException(e);
        }
    }
}
