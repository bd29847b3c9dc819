package app.trips.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The order trackers of a bus, each published when its status changes; store holds them. */
public final class OrderStream {
    public final PublishSubject updates;
    public final store.OrdersStore store;

    public OrderStream(TripEventBus bus) {
        this.updates = bus.changeSubject;
        this.store = new store.OrdersStore(bus);
    }
}
