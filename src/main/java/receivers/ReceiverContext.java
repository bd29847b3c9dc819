package receivers;

/** The context that a screen's receivers bind to. */
public interface ReceiverContext {
}
