package app.orders3;

import api.payment.Channel;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class SingleLookup implements Callable {

    public final int kind;
    public final OrderEventBinder owner;
    public final Channel key;

    public SingleLookup(OrderEventBinder owner, Channel key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        // Kind 0 reads the pending rejects (callbacks) and other kinds the pending accepts
        // (handlers). A key with no entry yields null.
        switch (kind) {
            case 0: {
                OrderEventBinder hub = owner;
                return (Single) hub.callbacks.get(key);
            }

            default: {
                OrderEventBinder hub2 = owner;
                return (Single) hub2.handlers.get(key);
            }
        }
    }
}
