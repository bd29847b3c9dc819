/*
 * Kinds of place, each paired with a fixed integer from 1 to 5.
 */
package api.payment;

public enum PlaceType {
    GEOCODE(1),
    ADDRESS(2),
    ESTABLISHMENT(3),
    REGIONS(4),
    CITIES(5);

    PlaceType(int value) { this.value = value; }

    public final int value;
}
