/*
 * Turns each incoming item into a Completable that runs an action against the TripController when
 * it is subscribed.
 */
package app.orders3;

import app.protobuf.schema.PaymentEvent;

import api.payment.Channel;

import dispatcher.Dispatcher;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import trip.TripAction;
import trip.TripController;

public final class CompletableMapper implements Function {

    public final int kind;
    public final TripController owner;

    public CompletableMapper(TripController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 expects a PaymentEvent and dispatches its channel and payload. Every other kind
        // expects a Channel and wraps it in TripAction type 0. An item of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                PaymentEvent event = (PaymentEvent) value;
                return new CompletableFromAction(new Dispatcher(owner, event.channel, event.payload, 3));
            }

            default:
                return new CompletableFromAction(new TripAction(0, owner, (Channel) value));
        }
    }
}
