package rendering;

/**
 * Draws a route on the map while shown. shown is kept by its callers, so show and hide are not
 * repeated; they start and stop the drawing.
 */
public abstract class RouteRenderer {
    public boolean shown;

    public abstract void start();

    public abstract void stop();

    public void show() {
        start();
    }

    public void hide() {
        stop();
    }
}
