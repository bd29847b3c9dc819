// Stand-in for the remote delegates of the things drawn on a Google Map (markers, circles, lines,
// tile overlays), which Google Play services serves and no registry reachable here does: each is a
// Binder that the app's proxies transact with; transaction 1 removes it from its map.
package com.google.android.gms.maps.model;

import android.os.Binder;
import android.os.Parcel;

import java.util.List;

public abstract class MapItem extends Binder {
    private final List<? extends MapItem> drawn;
    private final String descriptor;

    MapItem(List<? extends MapItem> drawn, String descriptor) {
        this.drawn = drawn;
        this.descriptor = "com.google.android.gms.maps.model.internal." + descriptor;
    }

    /** Applies transaction code of the item's delegate interface; false for an unknown code. */
    abstract boolean apply(int code, Parcel data);

    public final void remove() {
        drawn.remove(this);
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(descriptor);
        if (code == 1) {
            remove();
        } else if (!apply(code, data)) {
            return false;
        }
        reply.writeNoException();
        return true;
    }

    /** A point as the app writes it: a presence flag, then latitude and longitude. */
    static LatLng readLatLng(Parcel data) {
        return data.readInt() == 0 ? null : new LatLng(data.readDouble(), data.readDouble());
    }
}
