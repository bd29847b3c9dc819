package defaults;

import di.Provider;

/**
 * A provider keyed by index over another provider: the graph builds one per binding, and each
 * get hands on the source's current value; index 5, the config manager over the settings store,
 * is the app's shared dispatcher.
 */
public final class IndexedProvider implements Provider {
    public final Provider source;
    public final int index;

    public IndexedProvider(Provider source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        Object value = source.get();
        return index == 5 ? app.config.AppDefaults.sharedDispatcher : value;
    }
}
