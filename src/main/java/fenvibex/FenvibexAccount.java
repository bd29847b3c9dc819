package fenvibex;

import model.PaymentChannel;

/**
 * The driver's mobile money account (MTN, M-Pesa) on one of its channels, as the server sends it
 * (paymentapi.ProviderAccount): its smallest top-up (the result's payment), the provider and the
 * details the amount screen shows. Cached by its account channel (ChannelsStatus.channel), which
 * this provider's channel hides where an account is read as one.
 */
public final class FenvibexAccount extends cardresult.CardResult {
    public final PaymentChannel channel;
    public final Object details;

    public FenvibexAccount(api.payment.Channel account, PaymentChannel channel, model.Amount minAmount, Object details) {
        super(null, minAmount);
        ((status.ChannelsStatus) this).channel = account;
        this.channel = channel;
        this.details = details;
    }
}
