package registry;

import app.map.overlay.PositionSource;

/** Keeps the position sources in use; ObjectPool is the one the map controllers hold. */
public interface SourceRegistry {
    void register(PositionSource source);

    void unregister(PositionSource source);
}
