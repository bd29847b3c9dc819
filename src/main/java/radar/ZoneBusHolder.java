/*
 * Keeps one EventBus, set once in the constructor.
 */
package radar;

import app.bus.EventBus;

public final class ZoneBusHolder {
    public final EventBus bus;

    public ZoneBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
