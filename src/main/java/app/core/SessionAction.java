/*
 * Finally hook that removes a pending fetch's disposable from the session's composite once the
 * fetch ends; kind is stored but run does not read it.
 */
package app.core;

import app.orders.SessionController;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Finally hook of a pending order fetch: drops the fetch's disposable from the session.
 */
public final class SessionAction implements Action {
    public final int kind;
    public final SessionController session;
    public final AtomicReference reference;

    public SessionAction(int kind, SessionController session, AtomicReference reference) {
        this.kind = kind;
        this.session = session;
        this.reference = reference;
    }

    @Override
    public final void run() {
        // getAndSet(null) lets only one run do the removal; any later run finds null and returns.
        Disposable disposable = (Disposable) reference.getAndSet(null);
        if (disposable != null) {
            session.disposables.delete(disposable);
        }
    }
}
