package options;

import api.payment.Channel;

import billing.PaymentProvider;

import io.reactivex.rxjava3.core.Single;

/** A way to pay that the account offers, known by its channel. */
public abstract class PaymentOption {
    public final Channel channel;

    public PaymentOption(Channel channel) {
        this.channel = channel;
    }

    /** Creates a payment with provider; the Single gives the new payment's channel. */
    public abstract Single createPayment(PaymentProvider provider, Object params);
}
