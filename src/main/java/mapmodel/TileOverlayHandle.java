/*
 * Sends remove, fade-in and visibility changes for one tile overlay to its delegate; each is a
 * single binder transaction through the private call helper.
 */
package mapmodel;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;

import delegates.TileOverlayDelegate;

/** A tile overlay on the native map; calls go to its remote ITileOverlayDelegate. */
public final class TileOverlayHandle {
    public final TileOverlayDelegate delegate;

    public TileOverlayHandle(TileOverlayDelegate delegate) {
        this.delegate = delegate;
    }

    public final void remove() {
        call(1, null);
    }

    public final void setFadeIn(boolean fadeIn) {
        call(10, fadeIn);
    }

    public final void setVisible(boolean visible) {
        call(6, visible);
    }

    /**
     * A null flag writes no argument, as remove (code 1) needs; otherwise the flag goes as 1 or 0.
     * A RemoteException is rethrown unchecked as IllegalStateException.
     */
    private void call(int code, Boolean flag) {
        BinderProxy proxy = (BinderProxy) delegate;
        try {
            Parcel parcel = proxy.newParcel();
            if (flag != null) {
                parcel.writeInt(flag ? 1 : 0);
            }
            proxy.transact(parcel, code);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
