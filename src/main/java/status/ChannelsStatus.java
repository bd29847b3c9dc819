package status;

import api.payment.Channel;

/** The latest status of one channel, cached by its channel. */
public final class ChannelsStatus {
    public Channel channel;
}
