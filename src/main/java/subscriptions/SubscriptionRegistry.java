package subscriptions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/** The subscriptions in force, keyed by their consumer. */
public final class SubscriptionRegistry {
    public final HashMap<Object, Disposable> subscriptions = new HashMap<>();
}
