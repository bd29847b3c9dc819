package app.bus;

/**
 * The session's API connection, used as an event bus by the screens that hold it.
 */
public interface BusConnection extends EventBus {
}
