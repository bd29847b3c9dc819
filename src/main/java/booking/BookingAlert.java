package booking;

/** Alerts the driver to a new booking offer. */
public interface BookingAlert {
}
