package offers;

import routes.RouteLayer;

/** Presenter of a map that draws a route on its route layer. */
public abstract class MapPresenter {
    public final RouteLayer routeLayer;

    public MapPresenter(RouteLayer routeLayer) {
        this.routeLayer = routeLayer;
    }
}
