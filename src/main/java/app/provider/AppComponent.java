package app.provider;

import app.util.Clock;
import dispatch.Dispatcher;
import io.reactivex.rxjava3.core.Scheduler;
import ui.UiContext;
import wiring.BusHolder;

/**
 * The application-wide component. AppComponentImpl is its only implementation.
 */
public interface AppComponent {
    Scheduler getScheduler();

    UiContext getMetricsRecorder();

    Clock getSettings();

    Dispatcher getConfigManager();

    BusHolder getRemoteConfig();

    /** The application clock; getSettings() yields it. */
    default Clock clock() {
        return getSettings();
    }
}
