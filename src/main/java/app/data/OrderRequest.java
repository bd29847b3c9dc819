package app.data;

import api.payment.Channel;

/**
 * Asks for one order by its channel.
 */
public final class OrderRequest {
    public Channel channel;
}
