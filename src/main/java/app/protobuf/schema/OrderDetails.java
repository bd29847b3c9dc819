package app.protobuf.schema;

public final class OrderDetails {
    public String code;
}
