// Stand-in for Google Mobile Ads' banner view (the SDK is not served): a plain container that
// loads and shows no ad; destroy() empties it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
