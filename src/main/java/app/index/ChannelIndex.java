package app.index;

import api.payment.Channel;

import java.util.HashMap;

import refs.ChannelRef;

/**
 * Store keys of one channel, by category, made once each while a batch is indexed. The key
 * factory (SwitchFunction 9) reads the channel through ChannelRef.
 */
public final class ChannelIndex extends ChannelRef {
    public final HashMap map = new HashMap();

    public ChannelIndex(Channel channel) {
        super(channel);
    }
}
