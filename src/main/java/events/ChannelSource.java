package events;

import api.payment.Channel;

/** Something that came from one channel. */
public final class ChannelSource {
    public final Channel channel;

    public ChannelSource(Channel channel) {
        this.channel = channel;
    }
}
