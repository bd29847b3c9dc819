/*
 * Sends each list of locations over a transport as one LocationsMessage per call, or holds them in
 * pendingLocations while suspended is set. Nothing happens unless enabled is set and the list has
 * items.
 */
package location.stream;

import util.Checks;

import java.util.ArrayList;
import java.util.List;

import api.payment.Location;
import api.payment.LocationsMessage;

import app.core.ChannelsScreen;

import logging.Logger;

import logging.LogLevel;

public final class LocationBatchSender {

    public final Logger log = Logger.getLogger(LocationBatchSender.class);

    public final ChannelsScreen transport;
    public boolean enabled;
    public boolean suspended;
    public ArrayList pendingLocations;

    public Location firstLocation;
    public Location lastLocation;

    public long lastSentTime;

    public LocationBatchSender(ChannelsScreen transport) {
        this.transport = transport;
    }

    public final void sendLocations(List list) {
        if (!enabled || !Checks.hasItems(list)) return;
        // The input is copied, so neither the message nor the pending list shares the caller's
        // list.
        ArrayList locations = new ArrayList(list);
        if (locations.isEmpty()) return;
        if (!suspended) {
            log.log(LogLevel.TRACE, null, "Send locations. size = {}", new Object[]{locations.size()});
            LocationsMessage message = new LocationsMessage();
            message.locations = locations;
            transport.send(message);
        } else {
            // While suspended, locations are collected instead of sent
            if (pendingLocations == null) {
                pendingLocations = new ArrayList(locations);
            } else {
                // Pending entries keep their arrival order across calls, with each batch appended
                // after the one before.
                pendingLocations.addAll(locations);
            }
        }
    }


}
