package topupmodel;

import api.payment.Channel;
import payment.PaymentMethod;

/**
 * A wallet top-up: the owner's channel, the data the payment provider needs, the method it is paid
 * with, and the wallet once it is created or found.
 */
public final class PaymentDetails {
    public final Channel ownerChannel;
    public final Object paymentData;
    public final PaymentMethod paymentMethod;
    public Channel walletChannel;

    public PaymentDetails(Channel ownerChannel, Object paymentData, PaymentMethod paymentMethod) {
        this.ownerChannel = ownerChannel;
        this.paymentData = paymentData;
        this.paymentMethod = paymentMethod;
    }
}
