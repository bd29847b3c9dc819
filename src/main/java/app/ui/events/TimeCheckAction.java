package app.ui.events;

/**
 * Time check actions covering time, timezone, progress and opening settings.
 */
public enum TimeCheckAction {
    SHOW_INCORRECT_TYPE,
    SHOW_CORRECT_TIME,
    SHOW_CORRECT_TIMEZONE,
    SHOW_INCORRECT_TIMEZONE,
    SHOW_PROGRESS,
    OPEN_TIME_SETTINGS;

}
