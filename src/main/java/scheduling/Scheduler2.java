package scheduling;

import java.util.HashMap;

/** The app's icons by name, as screens look them up. */
public final class Scheduler2 {
    private final HashMap icons = new HashMap();

    public final void put(String name, Object icon) {
        icons.put(name, icon);
    }

    /** The icon named name, or null when none is registered. */
    public final Object lookup(String name) {
        return icons.get(name);
    }
}
