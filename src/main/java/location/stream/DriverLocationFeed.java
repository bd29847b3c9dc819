package location.stream;

import android.content.Context;

import api.payment.Location;

import app.core.LocationPostAction;
import app.protobuf.schema.DriverState;

import clock.ElapsedClock;

import driver.session.DriverSession;

import java.util.Collections;
import java.util.List;

import timesync.TimeSyncer;

/**
 * The driver's location while online: the device's fixes, held by the warm-up buffer until the
 * clock is synced, go to the session's orders (the taximeters and the geocoder) and its location
 * sender, which is enabled while online. Going online posts the last known location at once.
 */
public final class DriverLocationFeed implements LocationConsumer {
    public final DriverSession session;
    public final WarmUpLocationBuffer buffer;

    public DriverLocationFeed(Context context, DriverSession session, TimeSyncer timeSyncer) {
        this.session = session;
        buffer = new WarmUpLocationBuffer(new DeviceLocationSource(context), timeSyncer, new ElapsedClock());
        buffer.setDownstream(this);
        session.statusSubject.distinctUntilChanged().subscribe(state -> setOnline(state == DriverState.ONLINE));
    }

    private void setOnline(boolean online) throws Throwable {
        LocationBatchSender sender = session.locationSender;
        sender.enabled = online;
        if (online) {
            new LocationPostAction(sender, 0).run();
            buffer.start(true);
        } else {
            buffer.stop();
        }
    }

    @Override
    public void onLocation(Location location) {
        LocationBatchSender sender = session.locationSender;
        if (sender.firstLocation == null) {
            sender.firstLocation = location;
        }
        sender.lastLocation = location;
        List<Location> fixes = Collections.singletonList(location);
        session.onLocations(fixes);
        sender.sendLocations(fixes);
    }
}
