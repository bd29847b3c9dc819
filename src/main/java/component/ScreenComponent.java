package component;

import app.di.provider.ServiceComponentImpl;
import app.orders.SessionController;
import app.service.ServiceState;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The dependencies of a screen, reached through the service component: the running session, which
 * the screens built on it (the card search) see as their component.
 */
public abstract class ScreenComponent extends SessionController {
    /** Set by whoever builds the session's graph. */
    public ServiceComponentImpl serviceComponent;

    public ScreenComponent(Scheduler scheduler, ServiceState state) {
        super(scheduler, state);
    }
}
