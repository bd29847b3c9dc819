package routes;

import java.util.ArrayList;
import java.util.List;

/** The routes drawn on a map; currentRoute is the one last put in. */
public final class RouteLayer {
    public final ArrayList routes = new ArrayList();
    public List currentRoute;

    /** Puts points in place of route (added when route is not on the layer). */
    public final void replace(List route, List points) {
        int index = route == null ? -1 : routes.indexOf(route);
        if (index >= 0) {
            routes.set(index, points);
        } else {
            routes.add(points);
        }
        currentRoute = points;
    }
}
