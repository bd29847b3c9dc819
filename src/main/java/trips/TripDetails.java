package trips;

import api.payment.MeasurementSystem;

import booking.Booking;
import booking.Destination;
import booking.FareSummary;

/** The booking side of a trip: its destination, how it is paid and what the fare came to. */
public final class TripDetails {
    public Destination destination;
    public String destinationName;
    public MeasurementSystem unitSystem;
    public Booking booking;
    public FareSummary fareSummary;
}
