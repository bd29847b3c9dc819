package converters;

import api.payment.GeoPoint;

public final class LatLngConverter {
    private LatLngConverter() {
    }

    /** The map position of a point: latitude clamped to [-90, 90], longitude wrapped to [-180, 180). */
    public static GeoPoint toLatLng(GeoPoint point) {
        double latitude = Math.max(-90d, Math.min(90d, point.latitude));
        double longitude = point.longitude;
        if (longitude < -180d || longitude >= 180d) {
            longitude = ((longitude - 180d) % 360d + 360d) % 360d - 180d;
        }
        return new GeoPoint(latitude, longitude);
    }
}
