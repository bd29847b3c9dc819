/*
 * Lets callers obtain the application's Settings without knowing their source.
 */
package app.contract;

import app.settings.Settings;

public interface SettingsProvider {
    Settings getSettings();
}
