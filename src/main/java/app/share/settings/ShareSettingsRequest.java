/*
 * Marker settings type for sharing, adding nothing to BaseSettings.
 */
package app.share.settings;

import app.core.BaseSettings;

public interface ShareSettingsRequest extends BaseSettings {
}
