package app.routing;

/**
 * The map's routing service that route requests are sent through.
 */
public interface RouteService {
}
