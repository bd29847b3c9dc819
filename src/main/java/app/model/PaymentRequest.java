/*
 * A payment request: both channels and the account are fixed at construction, while the payload
 * bytes are set afterwards and stay null until then.
 */
package app.model;

import api.payment.Channel;

public final class PaymentRequest {
    public final Channel channel;

    public final Channel paymentChannel;

    public final AccountInfo account;

    public byte[] payload;

    public PaymentRequest(Channel channel, Channel paymentChannel, AccountInfo account) {
        this.channel = channel;
        this.paymentChannel = paymentChannel;
        this.account = account;
    }
}
