package routing;

import settings.SettingsStore;

/** The session's source of route settings, handed to the map controllers as their store. */
public interface RouteSource extends SettingsStore {
}
