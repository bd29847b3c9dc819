package model;

import api.payment.Channel;

/** A stored payment of an account: its token and label, if any. */
public class PaymentRecord extends ChannelHolder {
    public final String token;
    public final String label;

    public PaymentRecord(Channel channel, String token, String label) {
        super(channel);
        this.token = token;
        this.label = label;
    }
}
