package channelrequest;

import api.payment.Channel;

/** A request about an account channel, with the payment and card it returned, either may be null. */
public final class ChannelRequest {
    public final Channel channel;
    public Object payment;
    public Object card;

    public ChannelRequest(Channel channel) {
        this.channel = channel;
    }
}
