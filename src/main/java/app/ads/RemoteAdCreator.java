/*
 * Loads the search ad creator binder through RemoteCreator and calls it with raw Binder
 * transactions. create writes the interface token and the arguments in a fixed order, and sends
 * one call. It then rethrows any remote exception before reading the ad's binder.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.RemoteCreator;

/**
 * Gets the search ad creator from Google Play services and asks it for a search ad.
 */
public final class RemoteAdCreator extends RemoteCreator<IBinder> {
    public RemoteAdCreator() {
        super("com.google.android.gms.ads.search.SearchAdCreatorImpl");
    }

    @Override
    protected IBinder getRemoteCreator(IBinder binder) {
        // The creator is used as a plain binder, so no interface wrapper is made.
        return binder;
    }

    /**
     * Returns the binder of the created ad, or null (logged) when the creator is unavailable or
     * the call fails.
     */
    public IBinder create(Context context, AdapterCreator adapterCreator, String moduleId, IBinder options, int type) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            IBinder creator = getRemoteCreatorInstance(context);
            data.writeInterfaceToken("com.google.android.gms.ads.internal.search.client.ISearchAdCreator");
            data.writeStrongBinder(new WrappedObject(context));
            data.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
            data.writeString(moduleId);
            data.writeStrongBinder(options);
            data.writeInt(type);
            // FIRST_CALL_TRANSACTION selects the creator's first method, and the write order above
            // must match the order that method reads.
            creator.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } catch (RemoteCreatorException | RemoteException e) {
            AdLog.warn("Could not create remote search ad.", e);
            return null;
        } finally {
            // Both parcels go back to the pool whether the call succeeded or failed.
            data.recycle();
            reply.recycle();
        }
    }
}
