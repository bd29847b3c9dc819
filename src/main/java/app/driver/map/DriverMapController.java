package app.driver.map;

import api.payment.Location;
import app.map.overlay.AnimatedMarker;

/**
 * Map part of the on-the-way screen: the driver's marker and last location.
 */
public final class DriverMapController {
    public final AnimatedMarker marker;
    public Location driverLocation;

    public DriverMapController(AnimatedMarker marker) {
        this.marker = marker;
    }
}
