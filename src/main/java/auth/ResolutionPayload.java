package auth;

import android.os.Parcel;

/**
 * What a sign-in needs resolved: the status code that asks for it.
 */
public final class ResolutionPayload extends StatusPayload {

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

    public ResolutionPayload(int statusCode) {
        super(statusCode);
    }
}
