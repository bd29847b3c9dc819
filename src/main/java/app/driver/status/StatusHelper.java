/*
 * Forwards an offer decision to OfferEvents.report, which publishes it to current subscribers.
 */
package app.driver.status;

import api.payment.Channel;

public final class StatusHelper {
    public static void update(Channel offerId, boolean accepted, int reason) {
        OfferEvents.report(offerId, accepted, reason);
    }
}
