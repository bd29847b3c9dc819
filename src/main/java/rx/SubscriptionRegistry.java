/*
 * Keeps at most one live subscription per consumer in a HashMap, so subscribing a consumer again
 * replaces its earlier subscription.
 */
package rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

/**
 * Subscriptions keyed by their consumer; subscribing a consumer again disposes its earlier
 * subscription.
 */
public final class SubscriptionRegistry {
    public final int kind;
    public final HashMap disposables = new HashMap();

    public SubscriptionRegistry(int kind) {
        this.kind = kind;
    }

    public final void subscribe(Observable observable, Consumer consumer) {
        // The new subscription is made and stored before the old one is disposed, so for a moment
        // both deliver to the same consumer.
        Disposable previous = (Disposable) disposables.put(consumer, observable.subscribe(consumer));
        if (previous != null) {
            previous.dispose();
        }
    }
}
