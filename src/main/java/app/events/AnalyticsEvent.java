package app.events;

/** An app event as it is logged, by name. */
public class AnalyticsEvent {
    public final String name;

    public AnalyticsEvent(String name) {
        this.name = name;
    }
}
