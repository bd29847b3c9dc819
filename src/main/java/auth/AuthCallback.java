package auth;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/** Reports an authentication to the session manager: kind 0 on success, 1 on failure. */
public final class AuthCallback implements Action, Consumer<Throwable> {
    public final SessionManager sessionManager;
    public AuthCallback(SessionManager sessionManager, int kind) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void run() {
        sessionManager.started();
    }

    @Override
    public void accept(Throwable error) {
        sessionManager.lastError = error;
    }
}
