package settings;

/** The application's settings store, as this package names it. */
public class SettingsStore extends storage.SettingsStore {
}
