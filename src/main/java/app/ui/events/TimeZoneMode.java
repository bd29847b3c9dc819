package app.ui.events;

/**
 * Whether to address the timezone alone or time and timezone.
 */
public enum TimeZoneMode {
    TIMEZONE,
    TIME_AND_TIMEZONE;

}
