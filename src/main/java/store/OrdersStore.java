package store;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The driver's orders by id; updates publishes each order put. */
public final class OrdersStore {
    public final Items items = new Items();
    public final PublishSubject<Object> updates = PublishSubject.create();

    public void put(Object id, Object order) {
        items.put(id, order);
        updates.onNext(order);
    }

    public static final class Items {
        private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

        public synchronized void put(Object id, Object order) {
            map.put(id, order);
        }

        /** A copy of the orders, in the order they were first put. */
        public synchronized List<Object> snapshot() {
            return new ArrayList<>(map.values());
        }
    }
}
