package tasks;

import api.payment.Channel;

import app.messages.MessageWrapper;
import app.trips.data.TripEventBus;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Supplier;

/** Kind 13 looks an order up on the trip bus by channel when subscribed; empty if it is gone. */
public final class DeferredLookup implements Supplier<MaybeSource<Object>> {
    public final int kind;
    public final Object source;
    public final Object key;

    public DeferredLookup(int kind, Object source, Object key) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    @Override
    public MaybeSource<Object> get() {
        MessageWrapper order = ((TripEventBus) source).syncHandler.objects.get((Channel) key);
        return order == null ? Maybe.empty() : Maybe.just((Object) order);
    }
}
