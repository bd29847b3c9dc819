package app.rx.actions;

import app.driver.status.DispatchFunction;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;

import java.util.function.Supplier;

public final class OrderCompletableSupplier implements Supplier {

    public final DriverMainPresenter target;

    public OrderCompletableSupplier(DriverMainPresenter target) {

        this.target = target;
    }

    @Override
    public Object get() {

        DriverMainPresenter d = this.target;

        Maybe fetched = d.navigator.fetchOrders(d);

        DispatchFunction mapper = new DispatchFunction(15);

        // getClass throws NullPointerException when fetched is null, so the failure happens here
        // rather than inside the operator.
        fetched.getClass();

        return new MaybeFlatMapCompletable<>(fetched, mapper);
    }
}
