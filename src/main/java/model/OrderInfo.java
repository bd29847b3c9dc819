package model;

import api.payment.Channel;

/**
 * An order as cached by its channel. The deferred cache's readers take the same item as the
 * PaymentRecord of that channel (SingleOptionalMapper, ValueMapper 10/11): an order carries no
 * token or label.
 */
public final class OrderInfo extends PaymentRecord {
    public OrderInfo(Channel channel) {
        super(channel, null, null);
    }
}
