/*
 * Runs one of two location-posting actions against a LocationBatchSender, chosen by kind. Kind 0
 * sends a single update built from the most recent known location. Any other kind clears the
 * sender's suspended flag, passes its pending batch to sendLocations and then empties that batch.
 */
package app.core;

import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;

import api.payment.Location;
import api.payment.LocationUpdate;

import diagnostics.LogLevel;

import location.stream.LocationBatchSender;

import outgoing.OutgoingMessage;

public final /* synthetic */ class LocationPostAction implements Action {
    public final /* synthetic */ int kind;
    public final /* synthetic */ LocationBatchSender target;

    public /* synthetic */ LocationPostAction(LocationBatchSender locationBatchSender, int i) {
        this.kind = i;
        this.target = locationBatchSender;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        Location location;
        LocationBatchSender locationBatchSender = this.target;
        int i = this.kind;
        if (i != 0) {
            // The suspended flag is reset before the pending batch is sent, not after.
            locationBatchSender.suspended = false;
            locationBatchSender.sendLocations(locationBatchSender.pendingLocations);
            ArrayList arrayList = locationBatchSender.pendingLocations;
            if (arrayList != null) {
                arrayList.clear();
                return;
            }
            return;
        }
        // Prefers lastLocation and falls back to firstLocation; when both are null, nothing is
        // logged or sent.
        Location location2 = locationBatchSender.lastLocation;
        if (location2 != null) {
            location = location2;
        } else {
            location = locationBatchSender.firstLocation;
        }
        if (location != null) {
            locationBatchSender.log.log(LogLevel.TRACE, null, "Post location");
            LocationUpdate locationUpdate = new LocationUpdate(location);
            Transport transport = locationBatchSender.transport;
            // When the transport is not connected, the update is dropped rather than queued.
            if (transport.isConnected()) {
                transport.send(new OutgoingMessage(locationUpdate));
            }
        }
    }
}
