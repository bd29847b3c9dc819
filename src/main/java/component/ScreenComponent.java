package component;

import app.di.provider.ServiceComponentImpl;

/** The dependencies of a screen, reached through the service component. */
public class ScreenComponent {
    public final ServiceComponentImpl serviceComponent;

    public ScreenComponent(ServiceComponentImpl serviceComponent) {
        this.serviceComponent = serviceComponent;
    }
}
