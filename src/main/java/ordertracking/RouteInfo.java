/*
 * Immutable bundle of a route's start time, optional pickup and drop zones, stops, score, expiry,
 * passenger count and surge. The constructor only stores its arguments.
 */
package ordertracking;

import java.util.ArrayList;
import java.util.List;

public final class RouteInfo {
    public final long startTime;
    public final Integer pickupZone;
    public final Integer dropZone;
    /**
     * Holds the caller's ArrayList itself, not a copy, so later changes by the caller show through
     * here.
     */
    public final List stops;
    public final float score;
    public final long expiresAt;
    public final int passengers;
    public final double surge;

    public RouteInfo(long startTime, Integer pickupZone, Integer dropZone,
                     ArrayList stops, float score, long expiresAt, int passengers, double surge) {
        this.startTime = startTime;
        this.pickupZone = pickupZone;
        this.dropZone = dropZone;
        this.stops = stops;
        this.score = score;
        this.expiresAt = expiresAt;
        this.passengers = passengers;
        this.surge = surge;
    }
}
