/*
 * Sends a Channel to one of three PaymentService caches and returns the lookup as an Observable,
 * so it can feed an observable flatMap; kind selects the cache. RequestSingleFactory chains kind 3
 * after its name request.
 */
package app.payments;

import io.reactivex.rxjava3.functions.Function;

import api.payment.Channel;

import model.PaymentEvent;

import events.EventDetails;

public final class RequestMapper implements Function {

    public final int kind;
    public final PaymentService owner;

    public RequestMapper(PaymentService owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        // Kinds 0 to 2 convert the result of deferredCache, driverCache or subscriptionCache to an
        // Observable. The default branch takes a PaymentEvent instead of a Channel.
        switch (kind) {
            case 0:
                Channel channel = (Channel) value;
                return owner.deferredCache.lookupDeferred(channel).toObservable();
            case 1:
                Channel channel1 = (Channel) value;
                return owner.driverCache.lookup(channel1).toObservable();
            case 2:
                Channel channel2 = (Channel) value;
                return owner.subscriptionCache.lookup(channel2).toObservable();
            default:
                PaymentEvent event = (PaymentEvent) value;
                // The cast to EventDetails runs before the throw, so a PaymentEvent of another
                // runtime type ends in ClassCastException.
                String key = ((EventDetails) event).key;
                // Always fails with a NullPointerException.
                throw null;
        }
    }
}
