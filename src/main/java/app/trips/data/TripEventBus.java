/*
 * Publishes order trip events. Its syncHandler creates an OrderTracker for each order and, on
 * updates, pushes to the start, change and end subjects and sends a tracker list on resultSubject.
 * stateHandler holds the per-channel wrappers that those trackers share.
 */
package app.trips.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

import timesync.TimeSyncer;

import app.repository.TripContext;
import tripbus.TripBusHolder;

public final class TripEventBus implements TripBusHolder, TripContext {
    public final TripSyncSubscriber syncHandler;
    public final PublishSubject changeSubject = PublishSubject.create();
    public final PublishSubject startSubject = PublishSubject.create();
    public final PublishSubject endSubject = PublishSubject.create();
    public final PublishSubject resultSubject = PublishSubject.create();
    public final TripStateHandler stateHandler;

    public TripEventBus(TimeSyncer timeSyncer) {
        // Passing this TripEventBus puts the subscriber in order mode; the trailing 0 is not used.
        this.syncHandler = new TripSyncSubscriber(this, timeSyncer, 0);
        this.stateHandler = new TripStateHandler(1);
    }
}
