package app.inject;

import app.di.Provider;

/**
 * Binding that hands on the value of its source; kind names the binding in the component so
 * several bindings can share one source.
 */
public final class ValueProvider implements Provider {
    public final Provider source;
    public final int kind;

    public ValueProvider(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
