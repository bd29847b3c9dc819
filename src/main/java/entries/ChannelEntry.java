package entries;

import api.payment.Channel;

/** A cached item of a chat channel. */
public final class ChannelEntry {
    public final Channel channel;

    public ChannelEntry(Channel channel) {
        this.channel = channel;
    }
}
