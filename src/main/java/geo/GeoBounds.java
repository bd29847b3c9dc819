/*
 * A rectangle with inclusive edges, tested against another rectangle for full containment or any
 * overlap.
 */
package geo;

/** An axis-aligned box; the edges belong to it. */
public final class GeoBounds {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;

    public GeoBounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * True when every edge of other lies inside or on this box. For example, (0,10,0,10) contains
     * (2,10,3,4).
     */
    public boolean contains(GeoBounds other) {
        return other.minX >= minX && other.maxX <= maxX && other.minY >= minY && other.maxY <= maxY;
    }

    /**
     * Touching edges count: (0,10,0,10) and (10,20,5,6) intersect, since 10 <= 10.
     */
    public boolean intersects(GeoBounds other) {
        return other.minX <= maxX && other.maxX >= minX && other.minY <= maxY && other.maxY >= minY;
    }
}
