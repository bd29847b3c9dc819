package app.protobuf.schema;

import api.payment.Money;

/**
 * One step of an order's timeline.
 */
public final class OrderStep {
    public int index;

    public OrderStatus status;

    public long time;

    public Money estimatedPrice;

    public Money finalPrice;
}
