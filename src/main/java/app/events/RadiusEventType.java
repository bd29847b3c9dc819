package app.events;

/** Events of the working radius screen; the presenter switches on the ordinals. */
public enum RadiusEventType {
    RETRY_CLICKED,
    INCREASE_PRESSED,
    INCREASE_RELEASED,
    DECREASE_PRESSED,
    DECREASE_RELEASED,
    SAVE_CLICKED
}
