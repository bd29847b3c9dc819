package route;

import java.util.ArrayList;

/**
 * An estimated route that leads to no named place: its points and, when known, when it starts
 * (the pickup) and ends (the drop-off). The routing service's answer, which the trip page reads as
 * an app.places.EmptyPlace.
 */
public final class EmptyPlace extends app.places.EmptyPlace {
    public final Long startTime;
    public final Long endTime;

    public EmptyPlace(ArrayList points, Long startTime, Long endTime) {
        super(points, null);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final ArrayList points() {
        return points;
    }
}
