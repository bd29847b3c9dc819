package app.protobuf.schema;

public final class FixedPrice {
    public long basePrice;

    public long freeTime;

    public long freeDistance;

    /** Boxed: PriceCalculator.isFixedPrice unboxes it. */
    public Boolean allowMeter;
}
