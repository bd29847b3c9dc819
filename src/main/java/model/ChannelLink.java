package model;

import api.payment.Channel;

/** Links a chat to its channel. */
public final class ChannelLink {
    public final Channel channel;

    public ChannelLink(Channel channel) {
        this.channel = channel;
    }
}
