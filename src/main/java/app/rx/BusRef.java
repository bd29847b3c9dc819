/*
 * Holds one EventBus reference, set once in the constructor.
 */
package app.rx;

import app.bus.EventBus;

public final class BusRef {

    public final EventBus bus;

    public BusRef(EventBus bus) {
        this.bus = bus;
    }
}
