package m1;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's error parcelable that an app-open ad load callback receives: an
 * error code and a message.
 */
public class w2_2 implements Parcelable {
    public static final Parcelable.Creator<w2_2> CREATOR = new Parcelable.Creator<w2_2>() {
        @Override
        public w2_2 createFromParcel(Parcel parcel) {
            return new w2_2(parcel.readInt(), parcel.readString());
        }

        @Override
        public w2_2[] newArray(int size) {
            return new w2_2[size];
        }
    };
    public final int code;
    public final String message;

    public w2_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
