package state;

import api.payment.GeoPlace;

/** What is known of a channel's place. */
public final class ChannelState {
    public GeoPlace place;
}
