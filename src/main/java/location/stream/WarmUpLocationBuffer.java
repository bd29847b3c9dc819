/*
 * Sits between a location source and a consumer, registering itself as the source's downstream.
 * Once warmedUp is set, it stamps each location with timeOffset plus its elapsed time and passes
 * it on. Until then, locations go into a buffer capped at 1000 entries. start subscribes to the
 * time syncer's ready subject and starts the source, while stop stops the source, clears the
 * buffer and disposes the subscription.
 */
package location.stream;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedList;
import java.util.function.Supplier;

import api.payment.Location;

import clock.ElapsedClock;

import config.ConfigUpdateMapper;

import logging.Logger;

import timesync.TimeSyncer;

public final class WarmUpLocationBuffer implements LocationSource, LocationConsumer {

    public final Logger log = Logger.getLogger(WarmUpLocationBuffer.class);
    public final LocationSource source;
    public final TimeSyncer locationStream;
    public final Supplier elapsedClock;

    public final LinkedList warmUpBuffer;

    public LocationConsumer downstream;
    public Disposable subscription;

    public boolean warmedUp;
    public long timeOffset;

    public boolean overflowLogged;
    public boolean wrongLocationLogged;

    public WarmUpLocationBuffer(LocationSource source, TimeSyncer locationStream, ElapsedClock elapsedClock) {
        this.source = source;
        this.locationStream = locationStream;
        this.elapsedClock = elapsedClock;
        warmUpBuffer = new LinkedList();
    }

    @Override
    public void setDownstream(LocationConsumer downstream) {
        this.downstream = downstream;
        // The buffer registers itself with the source only when a non-null downstream is set; a
        // null downstream detaches it.
        source.setDownstream(downstream != null ? this : null);
    }

    @Override
    public void start(boolean repeatLast) {
        // Subscribing only when no subscription exists keeps repeated start calls from adding more
        // listeners.
        if (subscription == null) {
            subscription = locationStream.readySubject.subscribe(new ConfigUpdateMapper(this, 17));
        }
        source.start(repeatLast);
    }

    @Override
    public void stop() {
        source.stop();
        warmUpBuffer.clear();
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onLocation(Location location) {
        if (warmedUp) {
            Long elapsedNow = (Long) elapsedClock.get();
            // A location whose elapsed time is negative or later than the clock's current value is
            // dropped; the first drop is logged as a warning while wrongLocationLogged is unset,
            // and later ones at debug.
            if (location.elapsed < 0L || location.elapsed > elapsedNow) {
                if (wrongLocationLogged) {
                    log.debug("Wrong location have been received!!!! elapsedNow = " + elapsedNow + "; " + location);
                } else {
                    wrongLocationLogged = true;
                    log.warn("Wrong location have been received!!!! elapsedNow = " + elapsedNow + "; " + location);
                }
                return;
            }
            // Example: a timeOffset of 1000 and an elapsed time of 250 give a timestamp of 1250.
            location.timestamp = timeOffset + location.elapsed;
            downstream.onLocation(location);
        } else {
            // Until warmed up, keep at most the 1000 newest locations
            warmUpBuffer.add(location);
            if (warmUpBuffer.size() > 1000) {
                // removeFirst drops the oldest entry, and the overflowLogged flag limits the
                // warning to the first overflow for as long as it stays set.
                warmUpBuffer.removeFirst();
                if (!overflowLogged) {
                    overflowLogged = true;
                    log.warn("WarmUpLocations Overflow.");
                }
            }
        }
    }

}
