package proto;

import api.payment.Money;
import model.OrderId;

/** Confirms the total of an order. */
public final class ConfirmPriceRequest {
    public OrderId orderId;
    public Money amount;
}
