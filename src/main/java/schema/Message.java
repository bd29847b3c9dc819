package schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import api.payment.ExternalId;

/** A chat message from the server. The app's code shows no id; this one is the class's own. */
public final class Message extends BaseMessage {
    /** The server's id of the message, the chat (order) channel it belongs to, its text and time. */
    public ExternalId id;
    public Channel channel;
    public String text;
    public long time;

    @Override
    public int getId() {
        return 2101;
    }
}
