package app.config;

import app.component.ComponentSource;
import app.di.Provider;
import app.di.component.ComponentGraph;
import app.payments.ConfigClient;

/**
 * Builds, on each get, a ConfigClient of the given kind over the graph's source for that kind,
 * as ComponentGraph.createRequestBuilder does: 0 settings, 1 driver cache, 2 scoped cache,
 * 3 deferred lookup, 4 subscription binder, 5 error observer.
 */
public final class ConfigFactory implements Provider {
    public final ComponentSource source;
    public final int kind;

    public ConfigFactory(ComponentSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        ComponentGraph graph = (ComponentGraph) source;
        switch (kind) {
            case 0:
                return new ConfigClient(graph.later.get(), 0);
            case 1:
                return graph.createScheduler();
            case 2:
                return new ConfigClient(graph.clockSession.get(), 2);
            case 3:
                return new ConfigClient(graph.errorSession.get(), 3);
            case 4:
                return graph.createPreferences();
            default:
                return new ConfigClient(graph.stateSession.get(), 5);
        }
    }
}
