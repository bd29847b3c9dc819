package app.util;

import api.payment.Channel;

import driver.session.DriverSession;

import io.reactivex.rxjava3.functions.Consumer;

import status.StatusGuard;

/** Logs a failed order update with the order and the status it was to get. */
public final class OrderErrorHandler implements Consumer<Throwable> {
    public final DriverSession session;
    public final Channel orderId;
    public final StatusGuard status;

    public OrderErrorHandler(DriverSession session, Channel orderId, StatusGuard status, int kind) {
        this.session = session;
        this.orderId = orderId;
        this.status = status;
    }

    @Override
    public void accept(Throwable error) {
        session.logger.error("Error on update order, orderId = " + orderId + ", status = " + status.orderStatus, error);
    }
}
