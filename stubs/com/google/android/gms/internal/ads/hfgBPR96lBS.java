// Stand-in for Google Mobile Ads' internal native ad view holder delegate interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface hfgBPR96lBS extends IInterface {
}
