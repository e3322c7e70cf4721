package safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Stand-in for the outside parcel-format library's reader: it reads back what SafeParcelWriter
 * wrote. readFieldId gives the next field's id; one of the read methods or skipField then takes
 * that field's length and value.
 */
public final class SafeParcelReader {

    /** Reads the object header and returns the position where the object ends. */
    public static int beginObject(Parcel parcel) {
        if (parcel.readInt() != SafeParcelWriter.OBJECT_HEADER) {
            throw new BadParcelableException("No object header at " + (parcel.dataPosition() - 4));
        }
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }

    public static int readFieldId(Parcel parcel) {
        return parcel.readInt();
    }

    public static String readString(Parcel parcel) {
        int length = parcel.readInt();
        return length == 0 ? null : parcel.readString();
    }

    public static int readInt(Parcel parcel) {
        // The stored length is skipped unchecked here, while the library's reader throws when an
        // int field's length is not 4.
        parcel.readInt();
        return parcel.readInt();
    }

    public static void skipField(Parcel parcel) {
        int length = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + length);
    }

    public static void endObject(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object read past its end " + end);
        }
    }
}
