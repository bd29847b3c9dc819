package routing;

/** The app's screen router; the app root holds one. */
public final class Router {
}
