/*
 * Finds a route by its id, returns all routes, or streams them as an Observable.
 */
package app.datasource;

import api.payment.Route;
import io.reactivex.rxjava3.core.Observable;
import java.util.Collection;

public interface RouteDataSource {
    Route findRoute(String routeId);

    Collection getRoutes();

    Observable observeRoutes();
}
