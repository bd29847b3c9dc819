package wiring;

import di.Provider;

/** Registers a binding of the graph: the source's value, or the default while it has none. */
public final class Registrar implements Provider {
    public final Provider source;
    public final Provider fallback;
    public final int kind;

    public Registrar(Provider source, Provider fallback, int kind) {
        this.source = source;
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object value = source.get();
        return value != null ? value : fallback.get();
    }
}
