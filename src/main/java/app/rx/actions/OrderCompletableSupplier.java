package app.rx.actions;

import app.driver.status.DispatchFunction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;

/**
 * The order steps before the driver goes online, by kind: 1 checks that the driver has channels
 * (showing the no-channels dialog if not), 0 fetches the running orders.
 */
public final class OrderCompletableSupplier implements Supplier<CompletableSource> {

    public final DriverMainPresenter target;
    public final int kind;

    public OrderCompletableSupplier(DriverMainPresenter target) {
        this(target, 0);
    }

    public OrderCompletableSupplier(DriverMainPresenter target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public CompletableSource get() {

        DriverMainPresenter d = this.target;

        if (kind == 1) {
            return d.checkChannels(true) ? Completable.complete()
                    : Completable.error(new IllegalStateException("The driver has no channels"));
        }

        Maybe fetched = d.navigator.fetchOrders(d);

        DispatchFunction mapper = new DispatchFunction(15);

        // getClass throws NullPointerException when fetched is null, so the failure happens here
        // rather than inside the operator.
        fetched.getClass();

        return new MaybeFlatMapCompletable<>(fetched, mapper);
    }
}
