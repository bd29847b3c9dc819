package app.index;

import api.payment.Channel;

import java.util.HashMap;

/** Store keys of one channel, by category, made once each while a batch is indexed. */
public final class ChannelIndex {
    public final Channel channel;
    public final HashMap map = new HashMap();

    public ChannelIndex(Channel channel) {
        this.channel = channel;
    }
}
