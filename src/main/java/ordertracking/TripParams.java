/*
 * Immutable set of trip parameters: level, amount, duration, seat count, origin and destination
 * zones, a min and max count, surge factor and rating. The constructor only stores them.
 */
package ordertracking;

import app.protobuf.schema.Zone;

import api.payment.Money;

public final class TripParams {
    public final int level;
    public final Money amount;
    public final long durationMillis;
    public final int seats;
    public final Zone origin;
    public final Zone destination;
    public final int minCount;
    public final int maxCount;
    public final double surgeFactor;
    public final double rating;


    /**
     * Stores each argument unchanged. The Money and both Zone values are kept by reference.
     */
    public TripParams(int level, Money amount, long durationMillis, int seats,
                      Zone origin, Zone destination,  int minCount, int maxCount,
                      double surgeFactor, double rating) {
        this.level = level;
        this.amount = amount;
        this.durationMillis = durationMillis;
        this.seats = seats;
        this.origin = origin;
        this.destination = destination;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.surgeFactor = surgeFactor;
        this.rating = rating;
    }
}
