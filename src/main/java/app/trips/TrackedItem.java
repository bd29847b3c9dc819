package app.trips;

import ordertracking.Trackable;
import ordertracking.TrackingType;

/** A tracked order or offer, told apart by its type. */
public interface TrackedItem extends Trackable {
    default TrackingType getType() {
        return getKind();
    }
}
