// Stand-in for the map's routing service, an outside service that is not part of this source and
// has no road data here: a route request (the points to pass) is answered with the straight legs
// through those points in their order; a request missing a point is answered with no route.
package server;

import api.payment.ContactInfo;

import route.EmptyPlace;
import app.routing.RouteService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public final class RouteServer implements RouteService {
    @Override
    public Observable route(List points, List steps) {
        ArrayList route = new ArrayList();
        for (Object point : points) {
            if (point == null) {
                return Observable.empty();
            }
            route.add(((ContactInfo) point).point);
        }
        return route.isEmpty() ? Observable.empty() : Observable.just(new EmptyPlace(route, null, null));
    }
}
