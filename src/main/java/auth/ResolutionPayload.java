package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a sign-in needs resolved: the status code that asks for it.
 */
public final class ResolutionPayload implements Parcelable {

    public static final Creator<ResolutionPayload> CREATOR = new Creator<ResolutionPayload>() {
        @Override
        public ResolutionPayload createFromParcel(Parcel in) {
            return new ResolutionPayload(in.readInt());
        }

        @Override
        public ResolutionPayload[] newArray(int size) {
            return new ResolutionPayload[size];
        }
    };

    public final int statusCode;

    public ResolutionPayload(int statusCode) {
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
