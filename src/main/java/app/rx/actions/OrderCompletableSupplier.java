package app.rx.actions;

import app.driver.status.DispatchFunction;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;

/** The step before the driver goes online that shows the current order, if the session holds one. */
public final class OrderCompletableSupplier implements Supplier<CompletableSource> {

    public final DriverMainPresenter target;

    public OrderCompletableSupplier(DriverMainPresenter target) {
        this.target = target;
    }

    @Override
    public CompletableSource get() {

        DriverMainPresenter d = this.target;

        Maybe fetched = d.navigator.fetchOrders(d);

        DispatchFunction mapper = new DispatchFunction(15);

        // getClass throws NullPointerException when fetched is null, so the failure happens here
        // rather than inside the operator.
        fetched.getClass();

        return new MaybeFlatMapCompletable<>(fetched, mapper);
    }
}
