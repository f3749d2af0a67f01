// Stand-in for Google Mobile Ads' internal flag type.
package com.google.android.gms.internal.ads;

public abstract class uDIrg2lz8xXzA {
}
