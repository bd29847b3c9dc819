package placeholders;

import places.EmptyPlace;

/** Holds a place that may not be set. */
public final class PlaceHolder {
    public final EmptyPlace place;

    public PlaceHolder(EmptyPlace place) {
        this.place = place;
    }
}
