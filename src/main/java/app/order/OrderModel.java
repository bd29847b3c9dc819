package app.order;

import api.payment.Route;

/** An order as the on-the-way screen reads it. */
public interface OrderModel {
    Route getRoute();
}
