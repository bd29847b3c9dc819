/*
 * Holds a single EventBus passed in at construction.
 */
package radar;

import app.bus.EventBus;

public final class PaymentBusHolder {
    public final EventBus bus;

    public PaymentBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
