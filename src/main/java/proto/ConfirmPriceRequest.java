package proto;

import api.payment.Channel;
import api.payment.Money;

/** Confirms the total of an order. */
public final class ConfirmPriceRequest {
    public Channel orderId;
    public Money amount;
}
