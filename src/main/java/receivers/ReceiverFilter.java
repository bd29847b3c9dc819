package receivers;

/** A text value of a screen state. */
public interface ReceiverFilter {
}
