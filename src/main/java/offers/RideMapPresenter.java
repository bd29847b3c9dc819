package offers;

import routes.RouteLayer;

/** Map of an offered ride; its route layer shows the ride's route. */
public final class RideMapPresenter extends MapPresenter {
    public RideMapPresenter(RouteLayer routeLayer) {
        super(routeLayer);
    }
}
