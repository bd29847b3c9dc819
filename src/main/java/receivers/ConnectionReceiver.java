package receivers;

/** A receiver told when a connection is made or lost. */
public interface ConnectionReceiver {
}
