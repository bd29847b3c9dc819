package model;

import api.payment.Channel;

/** An item of a channel, known by its id. */
public class Item {
    public final String id;
    public final Channel channel;

    public Item(String id, Channel channel) {
        this.id = id;
        this.channel = channel;
    }
}
