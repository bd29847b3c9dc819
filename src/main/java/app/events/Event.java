package app.events;

/** An event delivered to a Listener. */
public interface Event {
}
