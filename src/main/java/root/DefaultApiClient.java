package root;

import platform.ApiClient;

/** The backend client in use; component holds the services built with it. */
public final class DefaultApiClient implements ApiClient {
    public final Component component;

    public DefaultApiClient(Component component) {
        this.component = component;
    }

    public static final class Component {
        public final Object locationService;

        public Component(Object locationService) {
            this.locationService = locationService;
        }
    }
}
