package markers;

import com.google.firebase.messaging.t_2;

import mapmodel.TileOverlayHandle;

/** The tile overlay slot of one map: the map delegate that adds it and the overlay shown. */
public final class TileAnimation {
    public final t_2 mapDelegate;
    public TileOverlayHandle overlay;
    public boolean fadeIn = true;

    public TileAnimation(t_2 mapDelegate) {
        this.mapDelegate = mapDelegate;
    }
}
