package model;

import api.payment.Channel;

/** An order as cached by its channel. */
public final class OrderInfo {
    public final Channel channel;

    public OrderInfo(Channel channel) {
        this.channel = channel;
    }
}
