package app.protobuf.schema;

public final class DriverOnlineResult {
    public boolean success;

    public CreditStatus reason;
}
