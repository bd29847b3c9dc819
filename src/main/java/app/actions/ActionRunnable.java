package app.actions;

import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.TripEndedMessage;
import app.trips.data.TripEventBus;

import io.reactivex.rxjava3.functions.Action;

import ordertracking.OrderTracker;

/**
 * Applies a trip event to the bus: kind 6 puts the order that came under its id, so the sync
 * handler tracks and publishes it; 5 ends the order it names with its disposal reason, 7 publishes
 * a balance change, any other kind a result.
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
                bus.syncHandler.put(((OrderEnvelope) value).order.id, (OrderEnvelope) value);
                return;
            case 5:
                // The order's tracker takes the reason it was disposed of (fare), then the sync
                // handler lets the order go and publishes its tracker as ended.
                TripEndedMessage ended = (TripEndedMessage) value;
                Object order = bus.syncHandler.objects.get(ended.orderId);
                if (order != null) {
                    ((OrderTracker) order).fare = ended.reason;
                }
                bus.syncHandler.dispose(ended.orderId);
                return;
            case 7:
                bus.changeSubject.onNext(value);
                return;
            default:
                bus.resultSubject.onNext(value);
        }
    }
}
