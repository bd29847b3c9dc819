package app.events;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app events written to disk between launches, grouped by the app they were logged for. */
public final class PersistedEvents implements Serializable {
    private static final long serialVersionUID = 1L;

    public final HashMap<String, List<Serializable>> events = new HashMap<>();

    public void addEvents(String appId, List<? extends Serializable> appEvents) {
        events.computeIfAbsent(appId, k -> new ArrayList<>()).addAll(appEvents);
    }
}
