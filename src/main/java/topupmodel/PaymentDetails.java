package topupmodel;

import api.payment.Channel;

/**
 * A wallet top-up: the owner's channel, the data the payment provider needs, and the wallet once
 * it is created or found.
 */
public final class PaymentDetails {
    public final Channel ownerChannel;
    public final Object paymentData;
    public Channel walletChannel;

    public PaymentDetails(Channel ownerChannel, Object paymentData) {
        this.ownerChannel = ownerChannel;
        this.paymentData = paymentData;
    }
}
