package proto;

import model.OrderId;

/** Rejects the price of an order for a reason. */
public final class RejectPriceRequest {
    public OrderId orderId;
    public RejectReason reason;
}
