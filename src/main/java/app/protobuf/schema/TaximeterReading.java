package app.protobuf.schema;

/**
 * Running taximeter totals that the adders in pricing grow as fixes arrive.
 */
public final class TaximeterReading {
    public long time;

    public double distance;

    public long extraTime;

    public double extraDistance;
}
