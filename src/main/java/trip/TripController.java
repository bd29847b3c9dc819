package trip;

import api.payment.Channel;

/** Reacts to what the server reports about the driver's trips. */
public interface TripController {
    /** A payment event of the trip on channel. */
    void onPayment(Channel channel, Object payload);

    /** The trip on channel changed. */
    void onTripUpdate(Channel channel);
}
