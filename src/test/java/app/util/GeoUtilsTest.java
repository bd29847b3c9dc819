/*
 * Checks distanceAndBearing for one-degree steps east and north of 0,0, with the distance in
 * metres in results[0] and the bearing in degrees in results[1].
 */
package app.util;

import static org.junit.Assert.assertEquals;

import api.payment.GeoPoint;
import org.junit.Test;

public class GeoUtilsTest {
    @Test
    public void distanceAndBearingOnTheEllipsoid() {
        float[] results = new float[3];
        GeoUtils.distanceAndBearing(new GeoPoint(0, 0), new GeoPoint(0, 1), results);
        assertEquals(111319.5, results[0], 1.0);
        assertEquals(90.0, results[1], 0.01);

        // A degree of latitude at the equator comes out about 745 m shorter than one of longitude,
        // which a sphere wouldn't give.
        GeoUtils.distanceAndBearing(new GeoPoint(0, 0), new GeoPoint(1, 0), results);
        assertEquals(110574.4, results[0], 1.0);
        assertEquals(0.0, results[1], 0.01);
    }
}
