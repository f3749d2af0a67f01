/*
 * Moves an ad error's code, message and domain through a Parcel and turns it back into a
 * LoadAdError.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;

/**
 * An ad error as it crosses a binder: code, message and domain.
 */
public final class AdErrorParcel implements Parcelable {
    /**
     * Parcelable needs this public static CREATOR field to rebuild objects from a Parcel.
     */
    public static final Creator<AdErrorParcel> CREATOR = new Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: the int code, then message, then domain.
            // Changing one side without the other swaps or corrupts fields.
            return new AdErrorParcel(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Builds a new LoadAdError from the three fields on each call.
     */
    public LoadAdError toLoadAdError() {
        return new LoadAdError(code, message, domain);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
