package proto;

import api.payment.Money;

/** The costs of an order; driverPayment is in the currency's hundredths. */
public final class OrderCosts {
    public Money tariffCost;
    public Money extraCost;
    public Money total;
    public Money discount;
    public Money deliveryCost;
    public Money reviewTotal;
    public Money surcharge;
    public long driverPayment;
}
