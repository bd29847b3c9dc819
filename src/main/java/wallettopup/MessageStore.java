package wallettopup;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Publishes each message that arrives for the driver. */
public final class MessageStore {
    public final PublishSubject<Object> messages = PublishSubject.create();

    public void post(Object message) {
        messages.onNext(message);
    }
}
