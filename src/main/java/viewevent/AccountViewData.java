package viewevent;

import model.PaymentChannel;

/** A top-up account for the amount screen: its payment channel and the details shown. */
public final class AccountViewData {
    public final PaymentChannel channel;
    public final Object details;

    public AccountViewData(PaymentChannel channel, Object details) {
        this.channel = channel;
        this.details = details;
    }
}
