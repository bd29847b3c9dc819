package rendering;

/** Draws a route on the map; shown is kept by its callers so show and hide are not repeated. */
public abstract class RouteRenderer {
    public boolean shown;

    public abstract void show();

    public abstract void hide();
}
