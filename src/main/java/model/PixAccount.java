package model;

/**
 * The Pix account that a top-up is paid to, on one of its channels, as the server sends it
 * (paymentapi.ProviderAccount): accountInfo is what the screen shows, the receipt's token its
 * smallest top-up.
 */
public final class PixAccount extends Receipt {
    public final Object accountInfo;

    public PixAccount(api.payment.Channel channel, Amount minAmount, Object accountInfo) {
        super(channel, String.valueOf(accountInfo), null, minAmount);
        this.accountInfo = accountInfo;
    }
}
