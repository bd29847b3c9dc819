package events;

/** The details of one subscription, shown by the subscription screen. */
public final class SubscriptionInfo {
}
