package app.routing;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The map's routing service that route requests are sent through.
 */
public interface RouteService {
    /** The routes through the given points, for the given steps. */
    Observable route(List points, List steps);
}
