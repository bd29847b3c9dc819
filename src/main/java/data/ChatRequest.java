package data;

import api.payment.Channel;
import messaging.ChatMessage;
import messaging.MessageKey;

/** An outgoing chat message of a channel; state tells whether it is pending, sent (1) or failed (2). */
public final class ChatRequest extends ChatMessage {
    public final String id;
    public int state;

    public ChatRequest(MessageKey key, Channel channel, String content, long time, String id) {
        super(key, channel, content, time, 0);
        this.id = id;
    }

    /** The key the request is stored under: its long field (as getLong reads it), 2 for its local id. */
    public Long keyFor(int field) {
        return getLong(field);
    }
}
