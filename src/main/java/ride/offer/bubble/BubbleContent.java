/*
 * Holds the values for one offer's bubble: formatted texts for its lines, two flags and a
 * countdown object. BubbleViews reads label, price, time, address and destination to build the
 * spoken summary, skipping null or empty ones.
 */
package ride.offer.bubble;

import androidx.emoji2.text.w_2;

/** What the bubble shows for one offer; a null text hides its line. */
public final class BubbleContent {
    public final w_2 countdown;
    public final String pickupTime;
    public final String price;
    public final String time;
    public final String eta;
    public final String rating;
    public final String address;
    public final String description;
    public final String fixedFareLabel;
    public final String zoneTitle;
    public final String waypoints;
    public final String destination;
    public final String additionalFeesLabel;
    /**
     * confirmed and preBooking are carried as given; nothing here derives them from the texts.
     */
    public final boolean confirmed;
    public final boolean preBooking;
    public final String source;
    public final String label;

    /**
     * Takes all seventeen values by position, in field order; many Strings sit next to each other,
     * so two swapped arguments still compile but put text on the wrong line.
     */
    public BubbleContent(w_2 countdown, String pickupTime, String price, String time, String eta, String rating,
            String address, String description, String fixedFareLabel, String zoneTitle, String waypoints,
            String destination, String additionalFeesLabel, boolean confirmed, boolean preBooking, String source,
            String label) {
        this.countdown = countdown;
        this.pickupTime = pickupTime;
        this.price = price;
        this.time = time;
        this.eta = eta;
        this.rating = rating;
        this.address = address;
        this.description = description;
        this.fixedFareLabel = fixedFareLabel;
        this.zoneTitle = zoneTitle;
        this.waypoints = waypoints;
        this.destination = destination;
        this.additionalFeesLabel = additionalFeesLabel;
        this.confirmed = confirmed;
        this.preBooking = preBooking;
        this.source = source;
        this.label = label;
    }
}
