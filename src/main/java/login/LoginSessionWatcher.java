package login;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Watches the session during login; its subscriptions are disposed with it. */
public final class LoginSessionWatcher {
    public final CompositeDisposable subscriptions = new CompositeDisposable();
}
