/*
 * Supplies PerfModule instances on demand. The constructor stores seven providers, and each get()
 * call asks every provider for its current value, casts it, and passes the results to a new
 * PerfModule. Nothing is cached here, so repeated calls yield distinct modules; whether their
 * collaborators are shared depends on the providers.
 */
package app.perf;

import app.config.AppConfig;
import app.host.AppHost;
import app.inject.InstanceProvider;
import app.metrics.MetricsRecorder;
import app.state.AppState;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

// Wires a PerfModule with its seven collaborators, pulled from the graph
// in the order the constructor expects them.
public final class PerfModuleFactory implements InstanceProvider {
    public final InstanceProvider configProvider;

    public final InstanceProvider hostProvider;

    public final InstanceProvider metricsProvider;

    public final InstanceProvider tracingConfigProvider;

    public final InstanceProvider remoteConfigManagerProvider;

    public final InstanceProvider appStateProvider;

    public final InstanceProvider sessionManagerProvider;

    /**
     * The host provider comes before the config provider here, unlike the field order, so call
     * sites must follow this signature and not the field listing.
     */
    public PerfModuleFactory(
            InstanceProvider hostProvider,
            InstanceProvider configProvider,
            InstanceProvider metricsProvider,
            InstanceProvider tracingConfigProvider,
            InstanceProvider remoteConfigManagerProvider,
            InstanceProvider appStateProvider,
            InstanceProvider sessionManagerProvider) {
        this.hostProvider = hostProvider;
        this.configProvider = configProvider;
        this.metricsProvider = metricsProvider;
        this.tracingConfigProvider = tracingConfigProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.appStateProvider = appStateProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // The config and tracing-config providers both cast to AppConfig, so swapping them
        // compiles and runs but puts each configuration in the other's slot. A provider returning
        // an unexpected type fails here with ClassCastException.
        return new PerfModule((AppHost) hostProvider.get(),
                (AppConfig) configProvider.get(),
                (MetricsRecorder) metricsProvider.get(),
                (AppConfig) tracingConfigProvider.get(),
                (RemoteConfigManager) remoteConfigManagerProvider.get(),
                (AppState) appStateProvider.get(),
                (SessionManager) sessionManagerProvider.get());
    }
}
