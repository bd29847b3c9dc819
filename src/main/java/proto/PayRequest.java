package proto;

import api.payment.Money;
import model.OrderId;
import model.PaymentMethod;

/** Pays the amount of an order with a method. */
public final class PayRequest {
    public OrderId orderId;
    public PaymentMethod method;
    public Money amount;
}
