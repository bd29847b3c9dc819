package app.results;

import java.util.List;

import app.protobuf.schema.TripCharge;

/**
 * The total of the charges that apply, and those charges.
 */
public final class SumResult {
    public final long total;
    public final List<TripCharge> charges;

    public SumResult(long total, List<TripCharge> charges) {
        this.total = total;
        this.charges = charges;
    }
}
