package receivers;

/** A source of a widget's events. */
public interface EventSource {
}
