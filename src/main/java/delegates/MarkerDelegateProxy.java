package delegates;

import android.os.IBinder;

import binder.BinderProxy;

/** Client side of a remote map marker. */
public final class MarkerDelegateProxy extends BinderProxy {
    public MarkerDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
