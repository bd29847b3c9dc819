/*
 * Builds an event as an ordered map of its name and screen, and pushes such maps into the subject
 * app.events.Analytics.events.
 */
package app.tracking;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds screen events and publishes them through app.events.Analytics. */
public final class Analytics {
    private Analytics() {
    }

    public static Map<String, Object> event(String name, Object screen) {
        // A LinkedHashMap keeps "event" ahead of "screen" when the map is iterated.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", name);
        event.put("screen", screen);
        return event;
    }

    public static void send(Map<String, Object> event) {
        app.events.Analytics.events.onNext(event);
    }
}
