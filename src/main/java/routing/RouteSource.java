package routing;

/** The session's source of route settings, handed to the map controllers. */
public interface RouteSource {
}
