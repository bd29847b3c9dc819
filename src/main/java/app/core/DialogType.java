/*
 * ALERT is the one dialog type this enum defines for dialogs.
 */
package app.core;

public enum DialogType {
    ALERT
}
