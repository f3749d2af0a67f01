// Stand-in for Google Mobile Ads' internal native ad view delegate interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface POXHm8e6wFZk7vMm extends IInterface {
}
