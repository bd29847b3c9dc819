package messaging;

import api.payment.Channel;

/**
 * A chat message of a channel; outgoing requests extend it. status 2 means the server has
 * confirmed it.
 */
public class ChatMessage {
    public final MessageKey key;
    public final Channel channel;
    public final String content;
    public final long time;
    public int status;

    public ChatMessage(MessageKey key, Channel channel, String content, long time, int status) {
        this.key = key;
        this.channel = channel;
        this.content = content;
        this.time = time;
        this.status = status;
    }

    /** Field 1 is the time, field 2 the local id. */
    public final Long getLong(int field) {
        switch (field) {
            case 1:
                return time;
            case 2:
                return key.internalId;
            default:
                throw new IllegalArgumentException("No long field " + field);
        }
    }
}
