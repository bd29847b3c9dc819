/*
 * Holds the arguments of one camera move in final fields, so the move can be stored and later run
 * with the same region and flags.
 */
package app.map;

import geo.GeoRegion;

/** A camera move waiting to be run or replayed. */
public final class CameraRequest {
    public final GeoRegion region;
    public final boolean wholeRegion;
    public final boolean animate;
    public final boolean wholeCell;

    public CameraRequest(GeoRegion region, boolean wholeRegion, boolean animate, boolean wholeCell) {
        this.region = region;
        this.wholeRegion = wholeRegion;
        this.animate = animate;
        this.wholeCell = wholeCell;
    }
}
