package route;

import app.tripdetails.StopType;

/** The marker of a stop on a trip's route: its kind and the number shown on it, if any. */
public final class StopMarker {
    public final StopType type;
    public final String label;

    public StopMarker(StopType type, String label) {
        this.type = type;
        this.label = label;
    }
}
