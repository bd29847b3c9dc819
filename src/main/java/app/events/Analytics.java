/*
 * Builds each tracked event as an insertion-ordered map, with "event" first.
 */
package app.events;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** Publishes tracked events as their name under "event" together with their parameters. */
public final class Analytics {
    public static final PublishSubject<Map<String, Object>> events = PublishSubject.create();

    public static void track(String name) {
        trackWithParams(name, null);
    }

    /**
     * Params runs after "event" is set, so it can add entries or overwrite the name. A null params
     * publishes just the name.
     */
    public static void trackWithParams(String name, Consumer<Map<String, Object>> params) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", name);
        if (params != null) {
            params.accept(event);
        }
        // Subscribers get the map itself and see any later changes made to it.
        events.onNext(event);
    }
}
