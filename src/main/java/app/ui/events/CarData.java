package app.ui.events;

import app.protobuf.schema.OrderStatus;

import api.payment.Payment;

/**
 * Holds a Payment as car and an OrderStatus as location, both fixed at construction.
 */
public final class CarData {
    public final Payment car;
    public final OrderStatus location;

    public CarData(Payment payment, OrderStatus orderStatus) {
        this.car = payment;
        this.location = orderStatus;
    }
}
