/*
 * Serves routes held in a RouteStore, both as direct lookups and as a stream that begins with the
 * current routes and continues with the store's service. The constructor also feeds the store.
 * Session states are mapped and de-duplicated, merged with items from the shared subject, and
 * handed to a RouteStoreConsumer.
 */
package app.orders3;

import api.payment.Route;
import app.account.OptionalMapper;
import app.core.MultiStepFunction;
import app.datasource.RouteDataSource;
import app.di.Dependencies;
import app.events.RouteStoreConsumer;
import app.events.SubjectProvider;
import app.orders.di.CoreHandler;
import app.routes.RouteStore;
import driver.session.DriverSession;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.Collection;
import radar.ChatBusHolder;

public final class RouteCollectionProvider implements RouteDataSource {
    public final RouteStore store;

    @Override
    public final Route findRoute(String routeId) {
        // Looks the id up directly in the store's routes and casts the result to Route.
        return (Route) this.store.routes.get(routeId);
    }

    @Override
    public final Collection getRoutes() {
        return this.store.routes.values();
    }

    @Override
    public final Observable observeRoutes() {
        RouteStore store = this.store;
        // startWithIterable emits these routes before any item from store.service, so a new
        // subscriber sees the current set first.
        Collection routes = store.routes.values();
        // Passes the store's current route values to store.service.startWithIterable.
        return store.service.startWithIterable(routes);
    }

    public RouteCollectionProvider(ChatBusHolder eventBus, RouteStore routeStore, Dependencies dependencies) {
        CompositeDisposable disposables = new CompositeDisposable();
        this.store = routeStore;

        DriverSession driverSession = (DriverSession) ((CoreHandler) eventBus.bus).session;

        // Session state changes and the shared subject both feed the route store
        BehaviorSubject states = driverSession.stateSubject;
        // The stateSubject is a BehaviorSubject, so subscribing delivers its latest state at once.
        // distinctUntilChanged then drops a mapped value equal to the one before it; for example,
        // states mapping to A, A, B pass on only A, B.
        Observable sessionStates = new ObservableMap<>(states, new MultiStepFunction(driverSession, 0)).distinctUntilChanged();
        ObservableMap sessionUpdates = new ObservableMap<>(sessionStates, new OptionalMapper(12));
        PublishSubject subject = ((SubjectProvider) dependencies).getSubject();
        // merge forwards items from both mapped sources as they arrive, with no ordering between
        // the two.
        Observable merged = Observable.merge(sessionUpdates, new ObservableMap<>(subject, new OptionalMapper(11)));

        disposables.addAll(
            merged.subscribe(new RouteStoreConsumer(routeStore, 1))
        );
    }
}
