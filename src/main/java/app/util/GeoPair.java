package app.util;

/** A location (first) with the contact details of that place (second). */
public final class GeoPair {
    public final Object first;
    public final Object second;

    public GeoPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
