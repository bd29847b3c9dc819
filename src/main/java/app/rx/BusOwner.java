/*
 * Stores the EventBus passed to its constructor in a final field.
 */
package app.rx;

import app.bus.EventBus;

public final class BusOwner {

    public final EventBus bus;

    public BusOwner(EventBus bus) {
        this.bus = bus;
    }

}
