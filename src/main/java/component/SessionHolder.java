/*
 * Hands out the session field as a one-value observable, read at the moment sessions is called.
 */
package component;

/** Holds the current session. */
public final class SessionHolder implements session.SessionProvider {
    public Object session;

    @Override
    public io.reactivex.rxjava3.core.Observable sessions() {
        return io.reactivex.rxjava3.core.Observable.just(session);
    }
}
