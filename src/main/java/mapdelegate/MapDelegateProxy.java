/*
 * Binder client for the remote map delegate: it passes the delegate's interface descriptor to
 * BinderProxy and makes the inherited parcel and transact helpers public.
 */
package mapdelegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;

/** Client of the map's remote IGoogleMapDelegate. */
public final class MapDelegateProxy extends BinderProxy {
    public MapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    public Parcel obtainParcel() {
        return newParcel();
    }

    /**
     * Forwards to the inherited transact with the same data and code.
     */
    public void transactNoResult(Parcel data, int code) throws RemoteException {
        transact(data, code);
    }
}
