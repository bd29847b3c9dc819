/*
 * Immutable pairing of a ride id with a driver state and a location. The constructor takes
 * location first, unlike the order of the fields.
 */
package ordertracking;

import api.payment.Channel;
import api.payment.Location;

import app.protobuf.schema.DriverState;

public final class RideSnapshot {
    public final Channel rideId;
    public final DriverState details;
    public final Location location;

    public RideSnapshot(Location location, Channel rideId, DriverState details) {
        this.rideId = rideId;
        this.details = details;
        this.location = location;
    }
}
