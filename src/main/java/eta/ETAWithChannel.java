package eta;

import api.payment.Channel;

/** A cached item of a payment channel, keyed by that channel. */
public final class ETAWithChannel {
    public final Channel channel;

    public ETAWithChannel(Channel channel) {
        this.channel = channel;
    }
}
