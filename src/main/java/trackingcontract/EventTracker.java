/*
 * Contract for sending one analytics event as a Completable.
 */
package trackingcontract;

import io.reactivex.rxjava3.core.Completable;

import trackingmodel.TrackingEvent;

/** Sends analytics events. */
public interface EventTracker {
    Completable track(TrackingEvent event);
}
