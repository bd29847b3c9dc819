package eta;

import api.payment.Channel;

/**
 * A cached item of a payment channel, keyed by that channel: the Fawry account of the channel
 * (fawry.FawryAccount, through paymentresult.PaymentResult), as the ETA cache keeps it.
 */
public class ETAWithChannel {
    public final Channel channel;

    public ETAWithChannel(Channel channel) {
        this.channel = channel;
    }
}
