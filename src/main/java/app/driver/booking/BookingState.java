package app.driver.booking;

import ordertracking.Order;

/**
 * Booking screen state: the order currently being booked, or null.
 */
public final class BookingState {
    public Order activeOrder;
}
