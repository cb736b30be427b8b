/*
 * Client side of a Binder interface: newParcel starts a request with the interface token, the
 * caller then writes its arguments, and transact sends it and waits for the reply.
 */
package signin.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy that writes calls to a remote binder interface.
 */
public class SignInProxy implements IInterface {

    public final IBinder mRemote;
    public final String mInterfaceDescriptor;

    public SignInProxy(IBinder binder, String interfaceDescriptor) {
        mRemote = binder;
        mInterfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    public final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(mInterfaceDescriptor);
        return parcel;
    }

    public final void transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make the call synchronous; readException rethrows any exception the remote
            // side wrote.
            mRemote.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled here, so the request parcel must not be used after
            // transact returns.
            parcel.recycle();
            reply.recycle();
        }
    }
}
