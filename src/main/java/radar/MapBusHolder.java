/*
 * Holds a single EventBus passed in at construction.
 */
package radar;

import app.bus.EventBus;

public final class MapBusHolder {
    public final EventBus bus;

    public MapBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
