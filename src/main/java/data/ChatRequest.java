package data;

import api.payment.Channel;

/** An outgoing chat message of a channel; state tells whether it is pending, sent (1) or failed (2). */
public final class ChatRequest {
    public final Channel channel;
    public final String id;
    public int state;

    public ChatRequest(Channel channel, String id) {
        this.channel = channel;
        this.id = id;
    }

    /** The key the message is stored under while in the given state. */
    public String keyFor(int state) {
        return state + ":" + id;
    }
}
