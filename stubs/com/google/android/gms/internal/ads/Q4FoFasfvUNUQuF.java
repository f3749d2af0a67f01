// Stand-in for Google Mobile Ads' internal app-open ad interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface Q4FoFasfvUNUQuF extends IInterface {
}
