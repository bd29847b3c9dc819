package bus;

import app.bus.EventBus;

/** The server event bus that the radar holders and relays are built on. */
public interface BusProvider extends EventBus {
}
