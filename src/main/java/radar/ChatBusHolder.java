/*
 * Keeps one EventBus, set once in the constructor.
 */
package radar;

import app.bus.EventBus;

public final class ChatBusHolder {
    public final EventBus bus;

    public ChatBusHolder(EventBus bus) {
        this.bus = bus;
    }
}
