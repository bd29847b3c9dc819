/*
 * Supplies, for each subscription, a Single that treats the observer's source as an UpdateHub and
 * emits the first order update whose channel equals the given channel.
 */
package supply;

import api.payment.Channel;

import app.driver.rx.DeferredLookupObserver;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import model.OrderInfo;

import sync.UpdateHub;

/** Waits for the next order update of the channel, for a lookup that found nothing cached. */
public final class FallbackSupplier implements Supplier<SingleSource<Object>> {
    public final int kind;
    public final DeferredLookupObserver observer;
    public final Channel channel;

    public FallbackSupplier(int kind, DeferredLookupObserver observer, Channel channel) {
        this.kind = kind;
        this.observer = observer;
        this.channel = channel;
    }

    @Override
    public SingleSource<Object> get() {
        // firstOrError emits the first match and stops listening; if the update stream completes
        // before any match, the Single fails with NoSuchElementException.
        return ((UpdateHub) observer.source).orderUpdates
                .filter(update -> channel.equals(((OrderInfo) update).channel))
                .firstOrError();
    }
}
