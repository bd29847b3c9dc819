package camera;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;

/** Holds the map service's camera update factory once the map SDK is initialized. */
public final class CameraFactoryHolder {
    public static Factory factory;

    private CameraFactoryHolder() {
    }

    /** Client of the remote ICameraUpdateFactoryDelegate. */
    public static final class Factory extends BinderProxy {
        public Factory(IBinder remote) {
            super(remote, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }

        public Parcel obtainParcel() {
            return newParcel();
        }

        public Parcel transactForReply(Parcel data, int code) throws RemoteException {
            return transactWithReply(data, code);
        }
    }
}
