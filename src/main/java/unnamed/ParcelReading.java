/*
 * Static helpers that read values from a Parcel. Each call consumes its bytes, so callers must
 * read in exactly the order the writer wrote. The three nullable readers share readMarker, which
 * always consumes one int before any value.
 */
package unnamed;

import android.os.Parcel;

/**
 * Reads values from a Parcel. A nullable value is written as a marker int, 0 for null or 1 for a
 * value that follows; any other marker is an error.
 */
public final class ParcelReading {
    private ParcelReading() {
    }

    public static String readString(Parcel parcel) {
        return parcel.readString();
    }

    /**
     * A platform icon as Icon.writeToParcel wrote it.
     */
    public static Icon readIcon(Parcel parcel) {
        // Reads the platform Icon through its Parcelable CREATOR and wraps it in this program's
        // Icon type.
        return new Icon(android.graphics.drawable.Icon.CREATOR.createFromParcel(parcel));
    }

    /**
     * Four ints: left, top, right, bottom.
     */
    public static NormalizedRect readRect(Parcel parcel) {
        int left = parcel.readInt();
        int top = parcel.readInt();
        int right = parcel.readInt();
        int bottom = parcel.readInt();
        return new NormalizedRect(left, top, right, bottom);
    }

    /**
     * A marker, then the value as an int where any non-zero int is true.
     */
    public static Boolean readNullableBoolean(Parcel parcel) {
        if (!readMarker(parcel)) {
            return null;
        }
        // For example, marker 1 then 2 gives true, while marker 0 gives null and consumes no value
        // int.
        return parcel.readInt() != 0;
    }

    public static Integer readNullableInteger(Parcel parcel) {
        if (!readMarker(parcel)) {
            return null;
        }
        return parcel.readInt();
    }

    public static Long readNullableLong(Parcel parcel) {
        if (!readMarker(parcel)) {
            return null;
        }
        // The value is read as a long, so it takes 8 bytes of the parcel rather than 4.
        return parcel.readLong();
    }

    private static boolean readMarker(Parcel parcel) {
        int marker = parcel.readInt();
        if (marker == 0) {
            return false;
        }
        // Any marker other than 0 or 1, for example 2 or -1, is rejected with
        // IllegalStateException rather than read as present.
        if (marker != 1) {
            throw new IllegalStateException("Parcel contained unexpected marker value.");
        }
        return true;
    }
}
