package api.payment;

/**
 * A span in degrees of latitude and longitude.
 */
public class Extent {

    public final double lat;
    public final double lng;

    public Extent(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
