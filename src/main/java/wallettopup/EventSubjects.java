package wallettopup;

import io.reactivex.rxjava3.subjects.PublishSubject;

import relay.EventSource;

/** The events and state changes that an EventBinder relays to its handler. */
public final class EventSubjects implements EventSource {
    public final PublishSubject<Object> events = PublishSubject.create();
    public final PublishSubject<Object> changes = PublishSubject.create();
}
