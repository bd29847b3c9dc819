/*
 * Completion action for an offer call. It marks the tracker unconfirmed and removes the pending
 * entry stored under its channel key.
 */
package app.orders3;

import api.payment.Channel;

import io.reactivex.rxjava3.functions.Action;

import ordertracking.OfferTracker;

public final class RemoveOfferAction implements Action {

    public final OfferTracker offer;
    public final int kind;
    public final OrderEventBinder owner;
    public final Channel key;

    public RemoveOfferAction(OrderEventBinder owner, OfferTracker offer, Channel key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.offer = offer;
        this.key = key;
    }

    @Override
    public final void run() {
        // Kind 0 clears the entry in callbacks, which SingleLookup kind 0 reads, and other kinds
        // clear it in handlers. A later lookup for this key then yields null.
        switch (kind) {
            case 0: {
                OrderEventBinder hub = owner;
                offer.confirmed = false;
                hub.callbacks.remove(key);
                break;
            }

            default: {
                OrderEventBinder hub2 = owner;
                offer.confirmed = false;
                hub2.handlers.remove(key);
                break;
            }
        }
    }
}
