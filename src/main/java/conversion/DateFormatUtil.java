/*
 * Converts a payment API point into a geometry coordinate, copying latitude and longitude
 * unchanged.
 */
package conversion;

import api.payment.GeoPoint;

import geometry.GeoCoordinate;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    public static GeoCoordinate toCoordinate(GeoPoint point) {
        return new GeoCoordinate(point.latitude, point.longitude);
    }
}
