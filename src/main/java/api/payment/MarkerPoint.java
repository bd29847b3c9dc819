package api.payment;

/**
 * An extra point the map keeps in view, with the radius in metres around it.
 */
public final class MarkerPoint {

    public double latitude;
    public double longitude;
    public Float radius;
}
