package geo;

import booking.Destination;
import domain.Location;

public final class Locations {
    private Locations() {
    }

    /** The destination as a named location, or null without a destination. */
    public static Location toLocation(Destination destination, String name) {
        return destination == null ? null : new Location(destination.latitude, destination.longitude, name);
    }
}
