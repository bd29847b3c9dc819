package offerfeed;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Publishes the orders of incoming offer updates. */
public final class OfferOrderStream {
    public final PublishSubject<Object> orders = PublishSubject.create();
}
