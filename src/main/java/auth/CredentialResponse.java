package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to a credential request: its status code.
 */
public final class CredentialResponse implements Parcelable {

    public static final Creator<CredentialResponse> CREATOR = new Creator<CredentialResponse>() {
        @Override
        public CredentialResponse createFromParcel(Parcel in) {
            return new CredentialResponse(in.readInt());
        }

        @Override
        public CredentialResponse[] newArray(int size) {
            return new CredentialResponse[size];
        }
    };

    public final int statusCode;

    public CredentialResponse(int statusCode) {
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
