/*
 * Keeps one EventBus, set once in the constructor.
 */
package radar;

import app.bus.EventBus;

public final class NotifyBusHolder {
    public final EventBus bus;

    public NotifyBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
