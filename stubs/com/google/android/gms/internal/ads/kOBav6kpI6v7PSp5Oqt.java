// Stand-in for a Google Mobile Ads internal data type.
package com.google.android.gms.internal.ads;

public final class kOBav6kpI6v7PSp5Oqt {
}
