package app.routes;

import java.util.concurrent.ConcurrentHashMap;

import api.payment.Route;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Routes by id. service publishes each route as it is stored or changed.
 */
public final class RouteStore {
    public final ConcurrentHashMap<String, Route> routes = new ConcurrentHashMap<>();
    public final PublishSubject<Route> service = PublishSubject.create();
}
