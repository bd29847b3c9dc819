/*
 * Wraps an object that already exists as a ServiceProvider; get returns that same stored object on
 * every call and builds nothing.
 */
package app.di.internal;

import app.di.inject.ServiceProvider;

/**
 * Provides an instance that already exists.
 */
public final class InstanceHolder implements ServiceProvider {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
