package routes;

/** The app's table of deep-link routes; the app root builds one per application. */
public final class RouteTable {
}
