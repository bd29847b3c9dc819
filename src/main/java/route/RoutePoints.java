package route;

import api.payment.GeoPoint;
import api.payment.Location;

import app.util.GeoUtils;

import java.util.ArrayList;
import java.util.List;

public final class RoutePoints {
    private RoutePoints() {
    }

    /** The map path through the route's points; empty for no points. */
    public static List<GeoPoint> toPath(List<Location> points) {
        ArrayList<GeoPoint> path = new ArrayList<>();
        if (points != null) {
            for (Location point : points) {
                path.add(GeoUtils.toLatLng(point));
            }
        }
        return path;
    }
}
