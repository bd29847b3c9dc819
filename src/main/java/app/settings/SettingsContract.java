/*
 * Declares the settings screen contract, adding nothing beyond ScreenContract.
 */
package app.settings;

import screens.ScreenContract;

public interface SettingsContract extends ScreenContract {
}
