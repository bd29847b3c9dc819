package chatui;

import messaging.MessageKey;

/** A row of the chat list; delivered is true for a message the server has confirmed. */
public final class MessageItem {
    public final MessageKey key;
    public final String content;
    public final long internalId;
    public final boolean delivered;
    /** An outgoing message that could not be sent. */
    public boolean failed;

    public MessageItem(MessageKey key, String content, long internalId, boolean delivered) {
        this.key = key;
        this.content = content;
        this.internalId = internalId;
        this.delivered = delivered;
    }
}
