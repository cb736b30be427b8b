package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sign-in payload that carries one status code; each kind has its own CREATOR.
 */
public abstract class StatusPayload implements Parcelable {

    public final int statusCode;

    protected StatusPayload(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }
}
