package app.protobuf.schema;

import api.payment.Channel;
import java.util.ArrayList;
import java.util.List;

import model.PaymentMethod;

/**
 * A full order as OrderTracker reads it through its OrderEnvelope.
 */
public final class OrderData extends OrderInfo {
    public Channel id;

    public BatchConfig config;

    public BatchConfig batchConfig;

    public PaymentFlags payment;

    public PaymentFlags pause;

    public OrderSummary summary;

    /** The costs of the trip, which the payment screen shows and edits. */
    public TripSummary costs;

    public Extras extras;

    /** The passenger pays cash and wants change. */
    public boolean giveChange;

    /** The promotion the order is priced with; null for none. */
    public DiscountRule promotion;

    public Timeline timeline;

    public Terms terms;

    public double rate;

    /** Grows with each change of the order. */
    public int version;

    /** The passenger's name and photo, and the order's route. */
    public orderdata.OrderData passenger;

    /** The pickup channel and the stop's place and contact. */
    public orders.OrderDetails details;

    /** The passenger's note on how they pay; null when none. */
    public String paymentNote;

    public static final class Timeline {
        /** OrderStep items. */
        public ArrayList steps;

        /** Payment items. */
        public ArrayList payments;

        public long createdAt;

        public Long updatedAt;
    }

    /** What the payment screen reads besides the details: the delivery and the allowed methods. */
    public static final class Extras {
        public String extraDetailsJson;

        public List<PaymentMethod> paymentMethods;

        public double deliveryRate;
    }

    public static final class Terms {
        public boolean cancelFeeEnabled;

        public api.payment.Money cancellationFee;

        public api.payment.Money penalty;
    }
}
