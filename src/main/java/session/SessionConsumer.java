package session;

import auth.SessionManager;

import io.reactivex.rxjava3.functions.Consumer;

/** Keeps the last failure of a session step on the session manager. */
public final class SessionConsumer implements Consumer<Throwable> {
    public final SessionManager sessionManager;
    public final int kind;

    public SessionConsumer(SessionManager sessionManager, int kind) {
        this.sessionManager = sessionManager;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        sessionManager.lastError = error;
    }
}
