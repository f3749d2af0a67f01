package app.ads;

import android.os.IInterface;

/**
 * Binder interface that creates native ad view delegates.
 */
public interface NativeAdViewDelegateCreator extends IInterface {
}
