/*
 * An immutable named point: latitude and longitude as doubles plus a name, each set once.
 */
package domain;

/** A named point. */
public final class Location {
    public final double latitude;
    public final double longitude;
    public final String name;

    public Location(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
}
