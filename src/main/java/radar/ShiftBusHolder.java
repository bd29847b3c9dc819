/*
 * Holds a single EventBus passed in at construction.
 */
package radar;

import app.bus.EventBus;

public final class ShiftBusHolder {
    public final EventBus bus;

    public ShiftBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
