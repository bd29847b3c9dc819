package app.actions;

import app.trips.data.TripEventBus;

import io.reactivex.rxjava3.functions.Action;

/**
 * Publishes a trip event on the bus: kind 6 a start, 5 an end, 7 a balance change, any other kind
 * a result.
 */
public final class ActionRunnable implements Action {
    public final int kind;
    public final TripEventBus bus;
    public final Object value;

    public ActionRunnable(int kind, TripEventBus bus, Object value) {
        this.kind = kind;
        this.bus = bus;
        this.value = value;
    }

    @Override
    public final void run() {
        TripEventBus bus = this.bus;
        switch (kind) {
            case 6:
                bus.startSubject.onNext(value);
                return;
            case 5:
                bus.endSubject.onNext(value);
                return;
            case 7:
                bus.changeSubject.onNext(value);
                return;
            default:
                bus.resultSubject.onNext(value);
        }
    }
}
