package share;

/** Whatever can share a calendar event; CalendarShareHandler does it through a viewer app. */
public interface EventShareCallback {
}
