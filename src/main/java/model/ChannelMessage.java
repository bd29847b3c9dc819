package model;

import api.payment.Channel;

import schema.Message;

/** A chat message with the session channel it came in on. */
public final class ChannelMessage {
    public final Message message;
    public final Channel channel;

    public ChannelMessage(Message message, Channel channel) {
        this.message = message;
        this.channel = channel;
    }
}
