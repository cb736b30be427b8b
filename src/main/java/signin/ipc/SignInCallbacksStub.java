/*
 * Binder endpoint for sign-in callbacks: onTransact checks each incoming call, reads its
 * Parcelable arguments in order, and passes only the credential response on to
 * SignInCallbacksImpl. For the other handled codes, the arguments are consumed and dropped.
 */
package signin.ipc;

import auth.CredentialResponse;
import auth.ResolutionPayload;
import auth.ResultPayload;
import auth.SignInCallbacks;
import auth.SignInCallbacksImpl;
import common.SignInPayload;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub that dispatches the sign-in callback transactions.
 * Only the credential response is forwarded; the other payloads are read and ignored.
 */
public class SignInCallbacksStub extends Binder implements IInterface {

    private static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";

    public SignInCallbacksStub() {
        // Registering under the descriptor lets a same-process queryLocalInterface call with that
        // descriptor return this object directly.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the user range are offered to Binder first; others must carry our descriptor.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws if the caller's interface token differs from this
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }

        // The cast requires this object to be a SignInCallbacksImpl at runtime, and it runs for
        // every code that reaches this point.
        SignInCallbacks callbacks = (SignInCallbacksImpl) this;

        // Codes 3, 4, 6, 7, 8 and 9 are handled; 5 and any other code, including system codes the
        // superclass did not handle, return false with no reply written.
        switch (code) {
            case 3: {
                ParcelUtils.readParcelable(data, SignInPayload.CREATOR);
                ParcelUtils.readParcelable(data, ResolutionPayload.CREATOR);
                break;
            }
            case 4:
            case 6: {
                ParcelUtils.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                CredentialResponse response = ParcelUtils.readParcelable(data, CredentialResponse.CREATOR);
                callbacks.onCredentialResponse(response);
                break;
            }
            case 9: {
                ParcelUtils.readParcelable(data, ResultPayload.CREATOR);
                break;
            }
            default:
                return false;
        }
        // Handled calls send back an empty exception header, which the caller reads as success.
        reply.writeNoException();
        return true;
    }
}
