package app.ui.events;

import app.protobuf.schema.OrderStatus;

import api.payment.Money;

/**
 * Holds an OrderStatus as date and two Money values as startPoint and endPoint, stored in
 * constructor order.
 */
public final class RouteData {
    public final OrderStatus date;
    public final Money startPoint;
    public final Money endPoint;

    public RouteData(OrderStatus orderStatus, Money money, Money money2) {
        this.date = orderStatus;
        this.startPoint = money;
        this.endPoint = money2;
    }
}
