package safeparcel;

import android.os.Parcel;

/**
 * Stand-in for the outside parcel-format library's writer. An object is a header (a marker and
 * its length, completed by finishObjectHeader) followed by fields; each field is its id, its
 * length and its value, so that SafeParcelReader finds fields by id and skips unknown ones.
 */
public final class SafeParcelWriter {
    static final int OBJECT_HEADER = 0x4f45;

    public static int beginObjectHeader(Parcel parcel) {
        parcel.writeInt(OBJECT_HEADER);
        return beginLength(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        completeLength(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        // The id and the length take one int each here, while the library packs a short length
        // with the id into one int.
        parcel.writeInt(id);
        int start = beginLength(parcel);
        if (value != null) {
            parcel.writeString(value);
        }
        completeLength(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id);
        parcel.writeInt(4);
        parcel.writeInt(value);
    }

    private static int beginLength(Parcel parcel) {
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void completeLength(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
