package app.inject;

import app.di.Provider;

/** Provides the same value on every call. */
public final class ConstantProvider implements Provider {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
