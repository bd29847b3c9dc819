package app.driver.orders;

import app.screens2.DriverOrdersRepository;
import app.screens2.PresenterFactory;
import java.util.function.Supplier;
import ordertracking.OrderTracker;

/**
 * Builds the screen of an order for the repository; the kind picks the screen as in
 * PresenterFactory.
 */
public final class OrderOperation implements Supplier {
    public final DriverOrdersRepository repository;
    public final OrderTracker order;
    public final int kind;

    public OrderOperation(DriverOrdersRepository repository, OrderTracker order, int kind) {
        this.repository = repository;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new PresenterFactory(repository, order, kind).get();
    }
}
