package model;

import java.util.ArrayList;
import java.util.List;

/** The points of the route lines to bring into view. */
public final class Polylines {
    public final List points;

    private Polylines(List points) {
        this.points = points;
    }

    public static Polylines of(List points) {
        return new Polylines(new ArrayList(points));
    }
}
