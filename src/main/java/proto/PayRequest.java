package proto;

import api.payment.Channel;
import api.payment.Money;
import model.PaymentMethod;

/** Pays the amount of an order with a method. */
public final class PayRequest {
    public Channel orderId;
    public PaymentMethod method;
    public Money amount;
}
