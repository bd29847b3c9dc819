package fawry;

import api.payment.Channel;

/**
 * The driver's Fawry account on one of its channels, as the server sends it
 * (paymentapi.ProviderAccount): its smallest top-up (the result's payment) and details, what the
 * amount screen shows for it.
 */
public final class FawryAccount extends paymentresult.PaymentResult {
    public final Object details;

    public FawryAccount(Channel channel, model.Amount minAmount, Object details) {
        super(channel, null, minAmount);
        this.details = details;
    }
}
