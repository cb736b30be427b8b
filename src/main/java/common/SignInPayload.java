/*
 * Carries an account name through a Parcel as a single string. writeToParcel and CREATOR must
 * handle the same fields in the same order for the object to round-trip.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a sign-in completed for.
 */
public final class SignInPayload implements Parcelable {

    public static final Creator<SignInPayload> CREATOR = new Creator<SignInPayload>() {
        @Override
        public SignInPayload createFromParcel(Parcel in) {
            return new SignInPayload(in.readString());
        }

        @Override
        public SignInPayload[] newArray(int size) {
            return new SignInPayload[size];
        }
    };

    /**
     * Parcel.writeString and readString carry a null name through as null.
     */
    public final String accountName;

    public SignInPayload(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountName);
    }
}
