package schema;

import api.payment.Channel;

import java.util.List;

/** The messages of one channel; entries is null when the batch has none. */
public final class MessageBatch {
    public Channel channel;
    public List<MessageEntry> entries;
}
