package mapmodel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import markers.TileCallback;

/**
 * The local ITileProviderDelegate that the map calls for each tile (transaction 1: x, y, zoom);
 * the reply carries the tile's PNG, or a zero flag for no tile.
 */
public final class TileProviderWrapper extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ITileProviderDelegate";

    public final TileCallback callback;

    public TileProviderWrapper(TileCallback callback) {
        this.callback = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        byte[] png = callback.getTile(data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        if (png == null) {
            reply.writeInt(0);
        } else {
            reply.writeInt(1);
            reply.writeInt(TileCallback.TILE_SIZE);
            reply.writeInt(TileCallback.TILE_SIZE);
            reply.writeByteArray(png);
        }
        return true;
    }
}
