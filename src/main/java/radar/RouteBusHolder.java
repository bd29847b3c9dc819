/*
 * Keeps one EventBus, set once in the constructor.
 */
package radar;

import app.bus.EventBus;

public final class RouteBusHolder {
    public final EventBus bus;

    public RouteBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
