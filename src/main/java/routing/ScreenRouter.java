package routing;

/** Routes the screens of one level of the app; the registry knows the top one. */
public interface ScreenRouter {
}
