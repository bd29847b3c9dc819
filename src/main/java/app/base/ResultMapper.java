package app.base;

import app.orders.OrderRef;
import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

/**
 * Kind 19 opens the payment of one order: the screen filed under the request code is the ref of
 * the order, by which the payment activity finds the order whose payment it takes.
 */
public final class ResultMapper implements Supplier<Object> {
    public final int kind;
    public final DriverOrdersRepository navigator;
    public final OrderRef ref;

    public ResultMapper(int kind, DriverOrdersRepository navigator, OrderRef ref) {
        this.kind = kind;
        this.navigator = navigator;
        this.ref = ref;
    }

    @Override
    public final Object get() {
        return ref;
    }
}
