package utility;

/** Settings fetched for an application id. */
public final class AppSettings {
    public final String eventConfigJson;

    public AppSettings(String eventConfigJson) {
        this.eventConfigJson = eventConfigJson;
    }
}
