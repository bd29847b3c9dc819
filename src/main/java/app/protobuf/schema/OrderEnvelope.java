package app.protobuf.schema;

public final class OrderEnvelope {
    public OrderData order;
}
