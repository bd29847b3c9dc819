package app.places;

import java.util.ArrayList;

/** A route estimate: its points and its travel time, either of which may be missing. */
public class EmptyPlace {
    public final ArrayList points;

    public final Long time;

    public EmptyPlace(ArrayList points, Long time) {
        this.points = points;
        this.time = time;
    }

    public ArrayList getPoints() {
        return points;
    }
}
