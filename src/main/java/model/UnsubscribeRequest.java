package model;

import api.payment.Channel;

/** Ends the subscription to the events of a channel. */
public final class UnsubscribeRequest {
    public Channel channel;
}
