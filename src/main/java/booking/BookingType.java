/*
 * Two booking kinds: instant booking or pre-booking.
 */
package booking;

public enum BookingType {
    INSTANT_BOOKING,
    PRE_BOOKING
}
