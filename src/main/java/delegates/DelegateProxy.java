package delegates;

import android.os.IBinder;

import binder.BinderProxy;

/** Client side of a remote map delegate; kind tells which delegate interface it stands for. */
public final class DelegateProxy extends BinderProxy implements TileOverlayDelegate {
    public final int kind;

    public DelegateProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
