package store;

import app.map.overlay.Releasable;

/** Holds the overlays shown on a map until each is released. */
public interface OverlayStore {
    void add(Releasable overlay);

    void remove(Releasable overlay);
}
