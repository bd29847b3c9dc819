package orderflow;

import java.util.List;

import api.payment.Currency;
import api.payment.Money;
import api.payment.Payment;
import app.protobuf.schema.OrderStatus;
import proto.OrderCosts;
import proto.OrderHolder;

/** An order going through its trip and payment; state is its OrderHolder. */
public interface OrderFlow {
    OrderHolder.Order order();

    OrderStatus status();

    Object getState();

    Money paidAmount();

    Money finalCost();

    List<Payment> payments();

    Object options();

    OrderCosts calculateCosts(OrderHolder.Details details, Object tariff, Currency currency);
}
