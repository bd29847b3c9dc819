package support;

import app.map.overlay.PositionSource;

import java.util.LinkedHashSet;
import java.util.Set;

import registry.SourceRegistry;

/** The position sources a map controller has in use, at most capacity of them at once. */
public final class ObjectPool implements SourceRegistry {
    public final int capacity;
    public final Set<PositionSource> inUse = new LinkedHashSet<>();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public void register(PositionSource source) {
        if (inUse.size() >= capacity) {
            throw new IllegalStateException("More than " + capacity + " position sources in use");
        }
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
