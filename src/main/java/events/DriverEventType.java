package events;

/** What a DriverEvent asks of the driver main screen; the screen dispatches on the ordinal. */
public enum DriverEventType {
    RESET_LAYOUT,
    SWITCH_HEATMAP,
    SWITCH_DRIVERS_CONTROL,
    SWITCH_ONLINE,
    SET_ON_THE_WAY,
    SWITCH_TRAFFIC,
    SOS,
    SELECT_CHANNELS,
    SCHEDULED_JOBS,
    OPEN_PAGE_14,
    OPEN_PAGE_12,
    OPEN_PAGE_14_IF_ALLOWED,
    CANCEL_CONFIRMED,
    ADD_TO_CALENDAR,
    REFRESH
}
