package route;

import java.util.ArrayList;

/**
 * An estimated route that leads to no named place: its points and, when known, when it starts
 * (the pickup) and ends (the drop-off).
 */
public final class EmptyPlace {
    private final ArrayList points;
    public final Long startTime;
    public final Long endTime;

    public EmptyPlace(ArrayList points, Long startTime, Long endTime) {
        this.points = points;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final ArrayList points() {
        return points;
    }
}
