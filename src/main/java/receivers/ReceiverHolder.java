package receivers;

/** A value of a screen state that its view shows. */
public interface ReceiverHolder {
}
