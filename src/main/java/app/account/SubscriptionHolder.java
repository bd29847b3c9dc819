package app.account;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Subscriptions that a screen makes while a view is attached; the screen clears them on detach. */
public final class SubscriptionHolder {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable... items) {
        disposables.addAll(items);
    }

    public void clear() {
        disposables.clear();
    }
}
