package auth;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/** Authenticates the driver with the given request, reporting the outcome to the callbacks. */
public final class AuthManager {
    public final SessionManager sessionManager;
    public final Completable authenticate;

    public AuthManager(SessionManager sessionManager, Completable authenticate) {
        this.sessionManager = sessionManager;
        this.authenticate = authenticate;
    }

    public Completable execute(Action onSuccess, Consumer<? super Throwable> onError) {
        return authenticate.doOnComplete(onSuccess).doOnError(onError);
    }
}
