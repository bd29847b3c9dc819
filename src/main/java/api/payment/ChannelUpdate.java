package api.payment;

/**
 * A change reported for the entry of a channel; value is what the update carries.
 */
public final class ChannelUpdate {

    public Channel channel;
    public Object value;
}
