package app.protobuf.schema;

import api.payment.Channel;

/**
 * An offer as OfferTracker holds it.
 * Not final: callers cast received messages to it.
 */
public class OfferDetails {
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

    public Source source;

    public static final class Source {
        public DispatchOrigin type;
    }
}
