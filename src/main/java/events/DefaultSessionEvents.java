package events;

import api.SessionEvents;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Session events as they are published on events. */
public final class DefaultSessionEvents implements SessionEvents {
    public final PublishSubject<Object> events = PublishSubject.create();

    @Override
    public Observable observe() {
        return events;
    }
}
