package binding;

/** The state of a screen: the receivers its view shows. */
public interface ReceiverState {
}
