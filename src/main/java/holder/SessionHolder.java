package holder;

import base.ScreenComponent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Holds the driver's session, through which requests are sent. As the binders' dependencies it
 * gives the session's resets; as the graph's session source, its authenticated sessions.
 */
public final class SessionHolder extends auth.SessionManager implements app.bus.EventBus, app.di.Dependencies, app.events.SubjectProvider {
    public final ScreenComponent session;

    public SessionHolder(ScreenComponent session) {
        this.session = session;
    }

    @Override
    public PublishSubject getSubject() {
        return session.resetSubject;
    }
}
