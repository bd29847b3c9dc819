package navigation;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Opens in-app routes: a route that resolves to a page is sent to the host's page events. */
public final class RouteHandler {
    public final Host host;

    public RouteHandler(Host host) {
        this.host = host;
    }

    /** What shows pages. */
    public static final class Host {
        public final PublishSubject<Object> pageEvents = PublishSubject.create();
    }
}
