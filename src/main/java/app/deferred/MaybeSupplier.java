package app.deferred;

import app.trips.data.TripEventBus;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Publishes a trip result on the bus when subscribed, then emits it.
 */
public final class MaybeSupplier implements Supplier {
    public final int kind;
    public final TripEventBus bus;
    public final Object value;

    public MaybeSupplier(int kind, TripEventBus bus, Object value) {
        this.kind = kind;
        this.bus = bus;
        this.value = value;
    }

    @Override
    public final Object get() {
        bus.resultSubject.onNext(value);
        return Maybe.just(value);
    }
}
