package app.trips.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The order trackers of a bus, each published when its status changes. */
public final class OrderStream {
    public final PublishSubject updates;

    public OrderStream(TripEventBus bus) {
        this.updates = bus.changeSubject;
    }
}
