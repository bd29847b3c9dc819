package events;

/** A source of events that a SubscriptionBinder listens to. */
public interface EventSource {
}
