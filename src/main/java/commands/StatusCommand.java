package commands;

import app.protobuf.schema.OrderStatus;

import orders.CancellationReason;

/**
 * A requested change of an order's status, with the cancellation reason behind it if any.
 * confirmed is set once the driver has accepted the fee that the change costs.
 */
public final class StatusCommand {
    public final OrderStatus status;
    public final CancellationReason reason;
    public boolean confirmed;

    public StatusCommand(OrderStatus status, CancellationReason reason) {
        this.status = status;
        this.reason = reason;
    }

    public StatusCommand(OrderStatus status) {
        this(status, null);
    }
}
