/*
 * Static helper that consumes the marker int, then lets the creator read the value only when the
 * marker isn't 0.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads values written behind a presence marker: an int 0 for null, 1 before the value.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
