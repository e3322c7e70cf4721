/*
 * Rebuilds a TextCode from a safe-parcel object. It reads field ids until the parcel position
 * reaches the object's end, keeping field 1 as the name and field 2 as the code.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.SafeParcelReader;

/**
 * Reads back a TextCode written by TextCode.writeToParcel: field 1 is the name, field 2 the code.
 */
public final class TextCodeCreator implements Parcelable.Creator<TextCode> {

    @Override
    public TextCode createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.beginObject(parcel);
        String name = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            switch (SafeParcelReader.readFieldId(parcel)) {
                case 1:
                    name = SafeParcelReader.readString(parcel);
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel);
                    break;
                // Skipping unknown ids lets a parcel with extra fields still be read. A missing
                // field leaves the name null or the code 0.
                default:
                    SafeParcelReader.skipField(parcel);
            }
        }
        SafeParcelReader.endObject(parcel, end);
        return new TextCode(name, code);
    }

    @Override
    public TextCode[] newArray(int size) {
        return new TextCode[size];
    }
}
