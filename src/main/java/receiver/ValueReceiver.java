package receiver;

/** Takes the values that a widget shows. */
public interface ValueReceiver {
    void post(Object value);
}
