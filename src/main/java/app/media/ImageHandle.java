package app.media;

/** An image held in memory until released. */
public interface ImageHandle extends booking.VehicleBookingOption {
    void release();
}
