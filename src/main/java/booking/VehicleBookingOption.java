package booking;

/** A vehicle photo picked for the vehicle form. */
public interface VehicleBookingOption {
}
