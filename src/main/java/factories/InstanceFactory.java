/*
 * A Provider whose get returns the constructor's instance on every call, with nothing created
 * lazily.
 */
package factories;

import di.Provider;

/** Provides one instance given up front. */
public final class InstanceFactory implements Provider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
