package trips;

import api.payment.Location;
import api.payment.Money;
import api.payment.Payment;

import booking.TripStatus;

import drivers.DriverInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A trip as its details screen shows it. stops run from pickup to the last stop; stopTimes holds
 * the times the trip reached them, as far as it got.
 */
public final class Trip {
    public DriverInfo driver;
    public TripDetails details = new TripDetails();
    public TripStatus status;
    public Money fare;
    public Money estimatedFare;
    public double multiplier = 1.0;
    /** Where the trip really ended; null when not recorded. */
    public Location actualDropoff;
    public final ArrayList<Payment> payments = new ArrayList<>();
    public final List<Location> routePoints = new ArrayList<>();
    public final List<domain.Location> stops = new ArrayList<>();
    public final List<Long> stopTimes = new ArrayList<>();

    public TripDetails getDetails() {
        return details;
    }

    public TripStatus getStatus() {
        return status;
    }

    public Money getFare() {
        return fare;
    }

    public Money getEstimatedFare() {
        return estimatedFare;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public List<Location> getRoutePoints() {
        return routePoints;
    }

    public int getStopCount() {
        return stops.size();
    }

    /** Null for a trip without stops. */
    public domain.Location getPickupLocation() {
        return stops.isEmpty() ? null : stops.get(0);
    }

    public domain.Location getStopLocation(int index) {
        return stops.get(index);
    }

    /** The time the trip reached the stop, or null when it has not. */
    public Long getStopTime(int index) {
        return index >= 0 && index < stopTimes.size() ? stopTimes.get(index) : null;
    }
}
