/*
 * Error consumer for offer calls. It logs the Throwable through logger.i with a message naming the
 * failed step, then re-emits the offer tracker on the binder's events stream.
 */
package app.orders3;

import io.reactivex.rxjava3.functions.Consumer;

import ordertracking.OfferTracker;

public final class OfferErrorHandler implements Consumer {

    public final int kind;
    public final OrderEventBinder owner;
    public final OfferTracker offer;

    public OfferErrorHandler(OrderEventBinder owner, OfferTracker offer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.offer = offer;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 reports a failed reject and other kinds a failed accept. Apart from the message
        // both branches act the same, so observers get the offer back whichever call failed.
        switch (kind) {
            case 0: {
                OrderEventBinder hub = owner;
                OfferTracker offer = this.offer;

                Throwable throwable = (Throwable) value;
                hub.logger.i("Error on reject offer.", throwable);
                hub.events.onNext(offer);
                break;
            }

            default: {
                OrderEventBinder hub = owner;
                OfferTracker offer = this.offer;

                Throwable throwable = (Throwable) value;
                hub.logger.i("Error on accept offer.", throwable);
                hub.events.onNext(offer);
                break;
            }
        }
    }
}
