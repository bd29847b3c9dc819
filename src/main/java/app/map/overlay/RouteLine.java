package app.map.overlay;

import java.util.ArrayList;

/** A line on the map through its points, in order. */
public abstract class RouteLine extends Releasable {
    public ArrayList points = new ArrayList<>();
}
