package app.protobuf.schema;

import api.payment.Channel;

/**
 * An offer as OfferTracker holds it; the offer hub stores it as a message, so it is one.
 * Not final: callers cast received messages to it.
 */
public class OfferDetails extends api.payment.BaseMessage {
    /** The code offers come with on the socket bus. */
    @Override
    public int getId() {
        return 402;
    }

    public Channel id;

    public Channel channel;

    public OfferStatus status;

    public OfferStatus dispatchState;

    public DispatchOrigin origin;

    public BatchConfig rideState;

    public OrderSummary summary;

    public PaymentFlags payment;

    public PaymentFlags paymentFlags;

    public OfferNote note;

    public long deadline;

    public long timeout;

    public long count;

    public double rate;

    /** When the offer was sent. */
    public long startTime;

    /** Estimated time to the pickup, in milliseconds; null when not estimated. */
    public Long eta;

    /** Estimated distance to the pickup, in metres; null when not estimated. */
    public Long distance;

    /** A fee on top of the fare; null when there is none. */
    public api.payment.Money extraFee;

    public Source source;

    public static final class Source {
        public DispatchOrigin type;
    }
}
