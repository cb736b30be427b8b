/*
 * Wraps a status code as a Parcelable answer. CREATOR reads back the single int that
 * StatusPayload.writeToParcel writes, so the write and the read must stay matched, field for
 * field.
 */
package auth;

import android.os.Parcel;

/**
 * The answer to a credential request: its status code.
 */
public final class CredentialResponse extends StatusPayload {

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

    public CredentialResponse(int statusCode) {
        super(statusCode);
    }
}
