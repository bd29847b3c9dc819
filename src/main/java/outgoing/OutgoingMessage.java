package outgoing;

import api.payment.BaseMessage;

/** A message queued for sending to the server. */
public final class OutgoingMessage {
    public final BaseMessage message;

    public OutgoingMessage(BaseMessage message) {
        this.message = message;
    }
}
