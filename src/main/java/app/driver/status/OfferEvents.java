package app.driver.status;

import api.payment.Channel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Triple;

/** Publishes what the driver did with an offer: the ride, whether accepted, and the reason code. */
public final class OfferEvents {
    public static final PublishSubject<Triple<Channel, Boolean, Integer>> reports = PublishSubject.create();

    public static void report(Channel rideKey, boolean accepted, int reason) {
        reports.onNext(new Triple<>(rideKey, accepted, reason));
    }
}
