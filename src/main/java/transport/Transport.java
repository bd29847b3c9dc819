package transport;

import app.bus.EventBus;

/** The connection server events arrive on. */
public interface Transport extends EventBus {
}
