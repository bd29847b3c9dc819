package model;

import api.payment.Channel;

/** Subscribes to the events of a channel. */
public final class SubscribeRequest {
    public Channel channel;
}
