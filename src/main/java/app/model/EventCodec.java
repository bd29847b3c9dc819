package app.model;

/** A calendar event for a scheduled order. */
public final class EventCodec {
    public final String title;

    public final String location;

    public final String description;

    public final Long startTime;

    public EventCodec(String title, String location, String description, Long startTime) {
        this.title = title;
        this.location = location;
        this.description = description;
        this.startTime = startTime;
    }
}
