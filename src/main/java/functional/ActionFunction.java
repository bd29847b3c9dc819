package functional;

import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

import payments.TransactionData;

/**
 * Kind 28 opens the details of one transaction: the screen filed under the request code is the
 * transaction's data, which the details screen shows.
 */
public final class ActionFunction implements Supplier<Object> {
    public final int kind;
    public final DriverOrdersRepository navigator;
    public final TransactionData data;

    public ActionFunction(int kind, DriverOrdersRepository navigator, TransactionData data) {
        this.kind = kind;
        this.navigator = navigator;
        this.data = data;
    }

    @Override
    public final Object get() {
        return data;
    }
}
