package routing;

import java.util.ArrayList;

/** A route found between points: its path as a list of points. */
public final class RouteResult {
    private final ArrayList points;

    public RouteResult(ArrayList points) {
        this.points = points;
    }

    public final ArrayList points() {
        return points;
    }
}
