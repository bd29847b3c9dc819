package fields;

/** What a form state is built in. */
public interface ReceiverContext {
}
