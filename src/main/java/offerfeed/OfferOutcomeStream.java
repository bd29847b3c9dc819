package offerfeed;

import io.reactivex.rxjava3.subjects.PublishSubject;

import outcome.OrderOutcome;

/** Publishes each offered order with how the offer ended. */
public final class OfferOutcomeStream {
    public final PublishSubject<OrderOutcome> outcomes = PublishSubject.create();
}
