/*
 * Keeps the EventBus given at construction for later use.
 */
package app.rx;

import app.bus.EventBus;

public final class BusClient {

    public final EventBus bus;

    public BusClient(EventBus bus) {
        this.bus = bus;
    }
}
