package chatmodel;

import api.payment.Channel;

/** Names the chat channel whose messages are wanted. */
public final class ChannelMessage {
    public final Channel channel;

    public ChannelMessage(Channel channel) {
        this.channel = channel;
    }
}
