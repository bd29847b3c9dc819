package summary;

import booking.Booking;

/** Rules read from a trip's booking. */
public final class BookingRules {
    private BookingRules() {
    }

    /** A booking is flagged in the trip details when a cancellation fee applies to it. */
    public static boolean isFlagged(Booking booking) {
        return booking.cancellationFeeApplies;
    }
}
