/*
 * Carries a sign-in call's status code across a Parcel. CREATOR rebuilds it from the one int that
 * StatusPayload writes, so that int must stay the only field written.
 */
package auth;

import android.os.Parcel;

/**
 * The result of a sign-in call: its status code.
 */
public final class ResultPayload extends StatusPayload {

    public static final Creator<ResultPayload> CREATOR = new Creator<ResultPayload>() {
        @Override
        public ResultPayload createFromParcel(Parcel in) {
            return new ResultPayload(in.readInt());
        }

        @Override
        public ResultPayload[] newArray(int size) {
            return new ResultPayload[size];
        }
    };

    public ResultPayload(int statusCode) {
        super(statusCode);
    }
}
