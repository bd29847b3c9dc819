/*
 * Holds the distance between two points, read from the one-element array that
 * GeoUtils.distanceAndBearing fills.
 */
package app.map.overlay;

import api.payment.GeoPoint;
import app.util.GeoUtils;

public final class SegmentLength
{
    public final float length;

    public SegmentLength(GeoPoint a, GeoPoint b) {
        float[] distance = new float[1];
        GeoUtils.distanceAndBearing(a, b, distance);
        this.length = distance[0];
    }
}
