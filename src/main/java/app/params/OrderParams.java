package app.params;

import app.protobuf.schema.OrderStatus;

/** What an order is fetched with; status is the status the request is for. */
public final class OrderParams {
    public OrderStatus status;
}
