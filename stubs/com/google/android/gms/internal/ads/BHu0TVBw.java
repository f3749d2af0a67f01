// Stand-in for one of Google Mobile Ads' internal protocol enums: FL0hCGsQ gives the constant with
// a number, or null for a number it does not know. Only its unspecified value is known here.
package com.google.android.gms.internal.ads;

public enum BHu0TVBw {
    UNSPECIFIED(0);

    public final int number;

    BHu0TVBw(int number) {
        this.number = number;
    }

    public static BHu0TVBw FL0hCGsQ(int number) {
        for (BHu0TVBw value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
