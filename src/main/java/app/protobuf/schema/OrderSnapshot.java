package app.protobuf.schema;

public final class OrderSnapshot {
    public OrderInfo info;
}
