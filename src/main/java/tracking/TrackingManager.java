/*
 * Wraps each tracking event in a Completable that sends it through the data source.
 */
package tracking;

import io.reactivex.rxjava3.core.Completable;

import trackingapi.TrackingDataSource;

import trackingcontract.EventTracker;

import trackingdata.TrackingRemoteSource;

import trackingmodel.TrackingEvent;

/** Sends analytics events and the driver's profile through the tracking data source. */
public final class TrackingManager implements EventTracker {
    public final TrackingDataSource dataSource;

    public TrackingManager(TrackingDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Completable track(TrackingEvent event) {
        // fromAction sends nothing until subscription and sends again on every subscription. The
        // cast fails at that point if the data source is not a TrackingRemoteSource.
        return Completable.fromAction(() -> ((TrackingRemoteSource) dataSource).send(event));
    }
}
