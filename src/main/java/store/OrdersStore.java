package store;

import app.trips.data.TripEventBus;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

/** The driver's orders on a bus: items holds them, updates publishes each order as it starts. */
public final class OrdersStore {
    public final Items items;
    public final PublishSubject<Object> updates;

    public OrdersStore(TripEventBus bus) {
        this.items = new Items(bus);
        this.updates = bus.startSubject;
    }

    public static final class Items {
        private final TripEventBus bus;

        public Items(TripEventBus bus) {
            this.bus = bus;
        }

        /** A copy of the order trackers the bus holds now. */
        public List<Object> snapshot() {
            return bus.syncHandler.copyTrips();
        }
    }
}
