package app.bus;

/**
 * A source of server events. Users cast it to the concrete bus they need (a socket bus, an API
 * client or a session handler).
 */
public interface EventBus {
}
