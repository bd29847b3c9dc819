package app.settings;

/**
 * The settings a SettingsProvider supplies.
 */
public interface Settings {
}
