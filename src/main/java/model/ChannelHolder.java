package model;

import api.payment.Channel;

/** A payment answer that names the account channel it belongs to. */
public abstract class ChannelHolder {
    public final Channel channel;

    protected ChannelHolder(Channel channel) {
        this.channel = channel;
    }
}
