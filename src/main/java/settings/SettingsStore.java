package settings;

/** The application's settings store, as this package names it. */
public final class SettingsStore extends storage.SettingsStore {
}
