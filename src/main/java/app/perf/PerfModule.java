/*
 * Gathers what a performance module works with: the app host, a metrics recorder, the app state,
 * Firebase Performance's remote config and session managers, and two AppConfig values. Every field
 * is final and set only by the constructor.
 */
package app.perf;

import app.config.AppConfig;
import app.host.AppHost;
import app.metrics.MetricsRecorder;
import app.state.AppState;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfModule {
    public final AppHost host;

    public final AppConfig config;

    public final MetricsRecorder metrics;

    public final AppConfig tracingConfig;

    public final RemoteConfigManager remoteConfigManager;

    public final AppState appState;

    public final SessionManager sessionManager;

    /**
     * config comes before tracingConfig, and both are AppConfig, so a call that swaps them still
     * compiles.
     */
    public PerfModule(AppHost host, AppConfig config, MetricsRecorder metrics, AppConfig tracingConfig,
            RemoteConfigManager remoteConfigManager, AppState appState, SessionManager sessionManager) {
        this.host = host;
        this.config = config;
        this.metrics = metrics;
        this.tracingConfig = tracingConfig;
        this.remoteConfigManager = remoteConfigManager;
        this.appState = appState;
        this.sessionManager = sessionManager;
    }
}
