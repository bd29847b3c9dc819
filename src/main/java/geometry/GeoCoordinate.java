package geometry;

/** A point of a map shape read from a GeoPoint. */
public final class GeoCoordinate extends geo.GeoCoordinate {
    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        super(latitude, longitude);
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
