package mapdelegate;

import android.os.IBinder;

import binder.BinderProxy;

/** Client of the map's remote IGoogleMapDelegate. */
public final class MapDelegateProxy extends BinderProxy {
    public MapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
