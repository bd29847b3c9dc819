// Stand-in for the map's routing service, an outside service that is not part of this source: a
// route request (the points to pass) is answered with the route it holds between the first and the
// last point. It holds only the routes it is given (the tests put theirs in); it makes up none, and
// answers no route where it holds none.
package server;

import api.payment.ContactInfo;
import api.payment.GeoPoint;

import app.places.EmptyPlace;
import app.routing.RouteService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RouteServer implements RouteService {
    /** The routes the service holds, by their (from, to) points. */
    public static final Map<List<GeoPoint>, List<GeoPoint>> routes = new ConcurrentHashMap<>();

    @Override
    public Observable route(List points, List steps) {
        if (points.isEmpty() || points.get(0) == null || points.get(points.size() - 1) == null) {
            return Observable.empty();
        }
        GeoPoint from = ((ContactInfo) points.get(0)).point;
        GeoPoint to = ((ContactInfo) points.get(points.size() - 1)).point;
        List<GeoPoint> route = routes.get(Arrays.asList(from, to));
        return route == null ? Observable.empty() : Observable.just(new EmptyPlace(new ArrayList(route), null));
    }
}
