package app.ads;

import android.os.IInterface;

/**
 * Binder interface that creates native ad view holder delegates.
 */
public interface NativeAdViewHolderDelegateCreator extends IInterface {
}
