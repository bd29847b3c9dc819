package proto;

import api.payment.Channel;

/** Rejects the price of an order for a reason. */
public final class RejectPriceRequest {
    public Channel orderId;
    public RejectReason reason;
}
