package app.screenevents;

/**
 * DETAILS_TOGGLED carries a Boolean: true shows the extended details.
 */
public enum OrderDetailsEventType {
    BACK,
    DETAILS_TOGGLED
}
