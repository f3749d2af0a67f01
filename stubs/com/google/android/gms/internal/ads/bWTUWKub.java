// Stand-in for a key manager of Google Mobile Ads' internal copy of Tink.
package com.google.android.gms.internal.ads;

public final class bWTUWKub {
}
