package app.profile.badge;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Publishes the orders of incoming order updates. */
public final class OrderStream {
    public final PublishSubject<Object> orders = PublishSubject.create();
}
