package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class TextCode extends AbstractSafeParcelable {
    /**
     * Android's Parcelable contract needs this public static CREATOR field to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<TextCode> CREATOR = new TextCodeCreator();
    private final int code;
    private final String name;

    public TextCode(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position lets finishObjectHeader go back and record the object's
        // total length once both fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The name goes under field id 1 and the code under id 2.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
