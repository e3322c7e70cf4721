package safeparcel;

import android.os.Parcelable;

/**
 * Stand-in for the outside parcel-format library's base class: a Parcelable that writes itself
 * with SafeParcelWriter and has no special contents.
 */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
