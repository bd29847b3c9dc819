package geo;

/** A point of a map shape: x is the latitude and y the longitude. */
public class GeoCoordinate {
    public final double x;
    public final double y;

    public GeoCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
