package component;

/** What a screen state is built in. */
public interface ReceiverContext {
}
