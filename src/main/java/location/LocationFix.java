/*
 * Holds one location reading as final fields set once by the constructor: coordinates, accuracy
 * and whether the reading was filtered.
 */
package location;

/** A location reading; a negative accuracy means unknown. */
public final class LocationFix {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final boolean isFiltered;

    public LocationFix(double latitude, double longitude, float accuracy, boolean isFiltered) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.isFiltered = isFiltered;
    }
}
