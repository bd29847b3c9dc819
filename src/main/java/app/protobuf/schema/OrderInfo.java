package app.protobuf.schema;

import api.payment.Channel;

/**
 * The part of an order that every view of it carries. OrderData is the full order.
 */
public class OrderInfo {
    public Channel channel;

    public OrderStatus status;

    public SamplingConfig taximeter;

    public boolean chatEnabled;

    public Data data;

    public static final class Data {
        public OrderDetails details;
    }
}
