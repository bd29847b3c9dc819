package app.map.render;

/** Draws a route on the map; shown tells whether it is drawn now. */
public abstract class RouteRenderer {
    public boolean shown;

    public abstract void show();

    public abstract void hide();
}
