/*
 * Holds a single EventBus passed in at construction.
 */
package radar;

import app.bus.EventBus;

public final class DriverBusHolder {

    public final EventBus bus;

    public DriverBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
