/*
 * Keeps one EventBus, set once in the constructor.
 */
package radar;

import app.bus.EventBus;

public final class FareBusHolder {
    public final EventBus bus;

    public FareBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
