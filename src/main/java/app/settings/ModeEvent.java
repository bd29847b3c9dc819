/*
 * Values the settings mode item shows: demo or production mode.
 */
package app.settings;

public enum ModeEvent {
    DEMO_MODE_ENABLED,
    PROD_MODE_ENABLED
}
