package app.ads;

import android.os.IInterface;

/**
 * Binder interface through which a remote ad creates mediation adapters.
 */
public interface AdapterCreator extends IInterface {
}
