package store;

/** The application's settings store, as this package names it. */
public final class SettingsStore extends storage.SettingsStore {
}
