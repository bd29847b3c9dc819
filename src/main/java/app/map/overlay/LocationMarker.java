package app.map.overlay;

import api.payment.Location;

import app.util.GeoUtils;

/** A marker that stays at one location. */
public final class LocationMarker extends MapMarker {
    public LocationMarker(Location location, String type) {
        super(type, GeoUtils.toLatLng(location));
    }
}
