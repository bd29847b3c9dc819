package messaging;

/** Sends the map screens' messages. */
public interface Messenger {
}
