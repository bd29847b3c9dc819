package model;

import api.payment.Channel;

/** An item kept per channel; the primary item is the one the channel shows. */
public final class TrackedItem extends Item {
    public final boolean primary;

    public TrackedItem(String id, Channel channel, boolean primary) {
        super(id, channel);
        this.primary = primary;
    }
}
