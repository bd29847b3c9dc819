package api.payment;

/**
 * A span built from boxed values; null counts as 0.
 */
public final class Dimensions extends Extent {

    public Dimensions(Double lat, Double lng) {
        super(lat == null ? 0d : lat, lng == null ? 0d : lng);
    }
}
