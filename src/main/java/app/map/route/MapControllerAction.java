package app.map.route;

import app.map.overlay.BaseMapController;
import app.map.overlay.MarkerState;
import app.map.overlay.ViewRefresher;

/**
 * Deferred work of a map controller. kind names the controller: 0 RouteMarkerController,
 * 1 DriverLocationController, 2 PassengerRouteController; each stops its controller.
 */
public class MapControllerAction implements Runnable {
    public final Object target;
    public final int kind;

    public MapControllerAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        BaseMapController controller = (BaseMapController) target;
        controller.setState(MarkerState.DISABLED);
        controller.subscriptions.clear();
        if (controller instanceof ViewRefresher) {
            ((ViewRefresher) controller).destroy();
        }
    }
}
