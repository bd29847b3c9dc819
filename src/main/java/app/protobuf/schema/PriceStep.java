package app.protobuf.schema;

public final class PriceStep {
    public long time;

    public double distance;

    public long duration;

    public double extraDistance;
}
