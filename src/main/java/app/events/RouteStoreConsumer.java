package app.events;

import api.payment.Route;

import app.routes.RouteStore;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Replaces the routes of the store with each emitted list, keyed by their position in it, and
 * publishes each stored route.
 */
public final class RouteStoreConsumer implements Consumer {
    public final RouteStore store;
    public final int kind;

    public RouteStoreConsumer(RouteStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        List routes = (List) obj;
        store.routes.clear();
        for (int i = 0; i < routes.size(); i++) {
            Route route = (Route) routes.get(i);
            store.routes.put(Integer.toString(i), route);
            store.service.onNext(route);
        }
    }
}
