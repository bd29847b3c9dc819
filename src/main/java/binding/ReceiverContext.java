package binding;

/** What a screen state is built in. */
public interface ReceiverContext {
}
