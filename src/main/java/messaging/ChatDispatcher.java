package messaging;

import model.ChannelMessage;

/** Hands a received chat message to the chat of its channel. */
public interface ChatDispatcher {
    void dispatch(ChannelMessage message);
}
