package route;

import java.util.ArrayList;

/** An estimated route that leads to no named place: only its points. */
public final class EmptyPlace {
    private final ArrayList points;

    public EmptyPlace(ArrayList points) {
        this.points = points;
    }

    public final ArrayList points() {
        return points;
    }
}
