package relay;

/** The streams that an EventBinder relays; EventSubjects is the one in use. */
public interface EventSource {
}
