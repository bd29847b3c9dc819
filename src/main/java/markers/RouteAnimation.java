package markers;

import java.util.List;

import app.map.overlay.RouteOverlay;

/** Draws a route overlay's points with its stroke pattern while visible. */
public abstract class RouteAnimation extends rendering.RouteRenderer {
    public final float gapLength;
    public List modifiers;
    public RouteOverlay owner;
    public boolean visible;

    protected RouteAnimation(float gapLength) {
        this.gapLength = gapLength;
    }
}
