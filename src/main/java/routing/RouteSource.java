package routing;

/** The session's store of route settings, handed to the map controllers. */
public class RouteSource extends settings.SettingsStore {
}
