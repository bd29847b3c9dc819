package app.map.overlay;

import java.util.ArrayList;

import mapview.MarkerListener;

/** A line on the map through its points, in order. */
public abstract class RouteLine extends Releasable implements MarkerListener {
    public ArrayList points = new ArrayList<>();
}
