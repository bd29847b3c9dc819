package component;

import app.di.component.ComponentGraph;
import app.di.provider.ServiceComponentImpl;
import app.orders.SessionController;
import app.service.ServiceState;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class ScreenComponent extends SessionController {
    public ComponentGraph graph;
    public ServiceComponentImpl serviceComponent;

    public ScreenComponent(Scheduler scheduler, ServiceState state) {
        super(scheduler, state);
    }
}
