// Stand-in for Google Maps' TileOverlay (com.google.android.gms:play-services-maps), which no registry
// reachable here serves: a tile layer on the map that can be hidden, answering the
// ITileOverlayDelegate transactions the app sends (6 visible, 10 fade-in); its tiles come from the app's
// tile provider binder (transaction 1: x, y, zoom), as the map asks them.
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TileOverlay extends MapItem {
    private final IBinder provider;
    private boolean visible = true;
    private boolean fadeIn;

    public TileOverlay(List<TileOverlay> drawn, IBinder provider, boolean visible) {
        super(drawn, "ITileOverlayDelegate");
        this.provider = provider;
        this.visible = visible;
    }

    @Override
    boolean apply(int code, Parcel data) {
        if (code == 6) {
            visible = data.readInt() != 0;
            return true;
        }
        if (code != 10) {
            return false;
        }
        fadeIn = data.readInt() != 0;
        return true;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean getFadeIn() {
        return fadeIn;
    }

    /** The tile's image as the provider draws it, or null when it has no tile there. */
    public byte[] getTile(int x, int y, int zoom) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            data.writeInt(x);
            data.writeInt(y);
            data.writeInt(zoom);
            provider.transact(1, data, reply, 0);
            reply.readException();
            if (reply.readInt() == 0) {
                return null;
            }
            reply.readInt();
            reply.readInt();
            return reply.createByteArray();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
