package signup;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Watches the session during the flow; its subscriptions are disposed with it. */
public final class SignupSessionWatcher {
    public final CompositeDisposable subscriptions = new CompositeDisposable();
}
