/*
 * Immutable title and message tied to one ride's Channel id. The constructor only stores its
 * arguments.
 */
package ordertracking;

import api.payment.Channel;

public final class RideNotice {
    public final Channel rideId;
    public final String title;
    public final String message;

    public RideNotice(Channel rideId, String title, String message) {
        this.rideId = rideId;
        this.title = title;
        this.message = message;
    }
}
