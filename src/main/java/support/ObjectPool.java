package support;

import app.map.overlay.PositionSource;

import java.util.LinkedHashSet;
import java.util.Set;

import registry.SourceRegistry;

/** The position sources a map controller has in use; capacity is how many it expects at once. */
public final class ObjectPool implements SourceRegistry, screens.MapScreen {
    public final Set<PositionSource> inUse;

    public ObjectPool(int capacity) {
        this.inUse = new LinkedHashSet<>(capacity);
    }

    @Override
    public void register(PositionSource source) {
        inUse.add(source);
    }

    @Override
    public void unregister(PositionSource source) {
        inUse.remove(source);
    }

    /** Gives a source back when its controller no longer listens to it. */
    public void release(PositionSource source) {
        inUse.remove(source);
    }
}
