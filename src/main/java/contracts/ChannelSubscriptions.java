package contracts;

/** Marks a component that holds channel subscriptions. */
public interface ChannelSubscriptions {
}
