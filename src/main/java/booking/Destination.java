package booking;

public final class Destination {
    public double latitude;
    public double longitude;
    /** The surcharge rate of the destination's zone, 0 for none. */
    public double surchargeRate;
}
