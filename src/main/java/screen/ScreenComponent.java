package screen;

import app.di.component.ComponentGraph;
import app.service.ServiceState;

import io.reactivex.rxjava3.core.Scheduler;

/** The running session as screens see it: a session controller with the component graph. */
public abstract class ScreenComponent extends component.ScreenComponent {
    public ComponentGraph graph;

    public ScreenComponent(Scheduler scheduler, ServiceState state) {
        super(scheduler, state);
    }
}
