package receivers;

/** A receiver of a widget's state. */
public interface StateReceiver {
}
