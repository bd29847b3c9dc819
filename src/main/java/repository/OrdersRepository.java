package repository;

import io.reactivex.rxjava3.core.Observable;

/** The driver's orders. */
public interface OrdersRepository {
    Source getSource();

    Observable<Object> observeOrders();

    Observable<Object> observeChanges();

    interface Source {
        /** The OrdersStore that holds the orders. */
        Object getStore();

        Observable<Object> observeRunning();
    }
}
