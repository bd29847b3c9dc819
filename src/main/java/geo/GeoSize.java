package geo;

/** The width and height of a map area. */
public class GeoSize {
    public final double width;
    public final double height;

    public GeoSize(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
