package paymentapi;

import api.payment.Channel;

/** A balance channel the server offers, and what it is for. */
public final class ChannelItem {
    public final Channel channel;
    public final ChannelKind kind;

    public ChannelItem(Channel channel, ChannelKind kind) {
        this.channel = channel;
        this.kind = kind;
    }
}
