package projection;

import geo.GeoRegion;
import geo.GeoSize;

/** Sizes of map areas for the camera. */
public final class ProjectionUtils {
    private ProjectionUtils() {
    }

    /** The square cell that holds the region: its larger side in both directions. */
    public static GeoSize fitSize(GeoRegion region) {
        double side = Math.max(region.size.width, region.size.height);
        return new GeoSize(side, side);
    }
}
