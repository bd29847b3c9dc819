/*
 * Concrete GeoBounds with type id 2004.
 */
package api.payment;

public final class Bounds extends GeoBounds {

    public Bounds() {
    }

    /**
     * Sets center and latLng to the same point, as readField does.
     */
    public Bounds(GeoPoint center, Extent extent) {
        this.center = center;
        this.latLng = center;
        this.extent = extent;
    }

    @Override
    public int getId() {
        return 2004;
    }
}
