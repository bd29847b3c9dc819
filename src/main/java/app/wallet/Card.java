package app.wallet;

import api.payment.Channel;

/** A payment card. */
public final class Card {
    public Channel channel;
}
