/*
 * Client-side Binder proxy. newParcel or obtainRequest starts a request Parcel with the descriptor
 * as interface token, callers append their arguments, and transactWithReply, transact or
 * transactVoid sends it under a numeric code. The data Parcel is recycled by every send, so
 * callers must not touch it afterwards.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a remote interface: writes the token and sends numbered transactions. */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel obtainRequest() {
        return newParcel();
    }

    /** Sends the request and returns the reply, which the caller recycles. */
    public final Parcel transactWithReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a synchronous two-way call, and readException rethrows any exception
            // the remote side wrote before the reply is returned.
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // The caller never receives the reply on failure, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void transact(Parcel data, int code) throws RemoteException {
        transactWithReply(data, code).recycle();
    }

    public final void transactVoid(Parcel data, int code) throws RemoteException {
        transact(data, code);
    }
}
