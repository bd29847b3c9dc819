package subscriptions;

/** Subscribes the driver to channels and unsubscribes from them (see RemoteSubscriptionService). */
public interface SubscriptionService {
}
