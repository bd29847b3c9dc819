package app.events;

import app.routes.RouteStore;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

/** Replaces the routes of the store with each emitted collection. */
public final class RouteStoreConsumer implements Consumer {
    public final RouteStore store;
    public final int kind;

    public RouteStoreConsumer(RouteStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final void accept(Object routes) {
        store.setRoutes((Collection) routes);
    }
}
