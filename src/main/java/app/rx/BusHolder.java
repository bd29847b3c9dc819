/*
 * Keeps a final EventBus reference supplied at construction time.
 */
package app.rx;

import app.bus.EventBus;

public final class BusHolder {

    public final EventBus bus;

    public BusHolder(EventBus bus) {
        this.bus = bus;
    }

}
