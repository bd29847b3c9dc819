package app.map.route;

/**
 * A controller's deferred stop, run once the location permission is settled. kind names the
 * controller: 0 RouteMarkerController toggles its camera state, 1 DriverLocationController returns
 * to ORDINARY, 2 PassengerRouteController recomputes its state; each then runs the base stop.
 */
public class MapControllerAction implements Action {
    public final Object target;
    public final int kind;

    public MapControllerAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                RouteMarkerController.toggleState((RouteMarkerController) target);
                return;
            case 1:
                DriverLocationController.resetState((DriverLocationController) target);
                return;
            default:
                PassengerRouteController.updateState((PassengerRouteController) target);
        }
    }
}
