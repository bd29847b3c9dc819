package app.session.base;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Base of sessions: changes publishes each change of the session to its screens.
 */
public abstract class SessionBase {
    public final PublishSubject<Object> changes = PublishSubject.create();
}
