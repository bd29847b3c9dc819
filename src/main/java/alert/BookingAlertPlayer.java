package alert;

import booking.BookingAlert;
import booking.BookingType;

/** Plays the new-booking alert for one booking type at a time. */
public final class BookingAlertPlayer implements BookingAlert {
    public BookingType playing;

    public void start(BookingType type) {
        playing = type;
    }

    public void stop() {
        playing = null;
    }
}
