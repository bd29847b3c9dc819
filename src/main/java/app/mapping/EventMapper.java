package app.mapping;

import app.messages.MessageThread;
import app.orders.SessionController;
import app.util.Balance;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 1 switches each state of a thread to the session's location updates of that thread's
 * party; each update is a Balance of party key and location.
 */
public final class EventMapper implements Function<Object, Object> {
    public final SessionController session;

    public final MessageThread thread;

    public final int kind;

    public EventMapper(SessionController session, MessageThread thread, int kind) {
        this.session = session;
        this.thread = thread;
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        return session.locationUpdates.filter(update -> thread.getChannel().equals(((Balance) update).first));
    }
}
