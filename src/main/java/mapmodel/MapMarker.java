package mapmodel;

import android.os.IInterface;

/** A marker on the native map, reached through its remote delegate. */
public final class MapMarker {
    public final IInterface delegate;

    public MapMarker(IInterface delegate) {
        this.delegate = delegate;
    }
}
