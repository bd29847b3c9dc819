package app.restrictions;

/**
 * The host a SubscriptionBinder is built for; it must also be a SubjectProvider.
 */
public interface SubscriptionHost {
}
