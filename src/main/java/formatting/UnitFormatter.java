package formatting;

import app.format.DistanceFormatter;

/** Formats distances in metres in one measurement system. */
public final class UnitFormatter {
    public final DistanceFormatter distance;

    public UnitFormatter(DistanceFormatter distance) {
        this.distance = distance;
    }

    public String format(long meters, boolean round) {
        return distance.formatDistance(meters, round);
    }
}
