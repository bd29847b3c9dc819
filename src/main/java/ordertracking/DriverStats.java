package ordertracking;

import java.util.Objects;

/** The driver's standing shown on the main screen: rating and trips done. */
public final class DriverStats {
    public final Float rating;
    public final int completedTrips;

    public DriverStats(Float rating, int completedTrips) {
        this.rating = rating;
        this.completedTrips = completedTrips;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DriverStats other && completedTrips == other.completedTrips
                && Objects.equals(rating, other.rating);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(rating) + completedTrips;
    }
}
