package app.model;

/** A calendar event for a scheduled order, as ProtoAdapter shares it. */
public final class EventCodec extends calendar.CalendarEvent {
    /** A preorder always has its start time: a null one throws here. */
    public EventCodec(String title, String location, String description, Long startTime) {
        super(title, location, description, startTime);
    }
}
