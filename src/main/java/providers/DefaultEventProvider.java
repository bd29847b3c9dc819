package providers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import sources.EventProvider;

/** The event provider in use: publishes the events posted to it. */
public final class DefaultEventProvider implements EventProvider {
    public final PublishSubject<Object> subject = PublishSubject.create();

    public void post(Object event) {
        subject.onNext(event);
    }

    public Observable<Object> events() {
        return subject;
    }
}
