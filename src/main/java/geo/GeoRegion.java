package geo;

import api.payment.GeoPoint;

/**
 * A map area: its center and its size around the center. Not final, and its fields are not final,
 * because the Bounds message is such an area and is filled in as it is read.
 */
public class GeoRegion {
    public GeoPoint center;
    public GeoSize size;

    public GeoRegion(GeoPoint center, GeoSize size) {
        this.center = center;
        this.size = size;
    }

    @Override
    public String toString() {
        return "GeoRegion{center=" + center + ", size=" + (size == null ? null : size.width + "x" + size.height) + "}";
    }
}
