package places;

import api.payment.GeoPlace;

/** A place that may be absent: EMPTY holds none. */
public final class EmptyPlace {
    public static final EmptyPlace EMPTY = new EmptyPlace(null);

    public final GeoPlace place;

    public EmptyPlace(GeoPlace place) {
        this.place = place;
    }
}
