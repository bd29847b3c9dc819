package app.deferred;

import app.trips.data.TripEventBus;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Emits a trip result when subscribed; DriverEventBinder forwards it into routeEvents.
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
        // The bus's resultSubject carries its snapshots of the orders, not results.
        return Maybe.just(value);
    }
}
