package model;

import api.payment.Channel;

/** A receipt of a wallet payment: its label and token, if any. */
public final class Receipt extends ChannelHolder {
    public final String label;
    public final String token;

    public Receipt(Channel channel, String label, String token) {
        super(channel);
        this.label = label;
        this.token = token;
    }
}
