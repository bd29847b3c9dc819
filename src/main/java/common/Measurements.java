/*
 * Haversine distance between two location fixes on a spherical Earth.
 */
package common;

import location.LocationFix;

public final class Measurements {
    private static final double EARTH_RADIUS_METERS = 6371008.8;

    private Measurements() {
    }

    /** Great-circle distance in meters. */
    public static float distance(LocationFix a, LocationFix b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Capping at 1 keeps rounding from making asin return NaN. Two points one degree of
        // latitude apart give about 111195 m.
        return (float) (2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
