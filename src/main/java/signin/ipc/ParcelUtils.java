package signin.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {

    /**
     * Reads an int flag, then the object when the flag is not 0; null otherwise.
     */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
