package app.session.base;

import app.session.Session;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Base of sessions: changes publishes each change of the session to its screens.
 */
public abstract class SessionBase implements Session {
    public final PublishSubject<Object> changes = PublishSubject.create();
}
