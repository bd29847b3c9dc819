package orders;

import api.payment.Channel;
import api.payment.Location;

import java.util.List;

import model.PaymentMethod;

import proto.ManualPaymentMode;
import proto.PricingMode;

/** The details of an order: its pickup channel and the pickup's place and contact. */
public final class OrderDetails {
    public final Channel channel;
    public final Info info;
    public final Settings settings;
    public boolean extraCostAllowed;
    public PricingMode pricingMode;
    public ManualPaymentMode manualPaymentMode;
    public Object customTariff;
    public List<PaymentMethod> paymentMethods;
    public Object pickup;
    public Object dropoff;
    public List<Object> stops;
    public Long actualCost;
    /** The promo code the order was priced with; null for none. */
    public String promoCode;

    public OrderDetails(Channel channel, Info info, Settings settings) {
        this.channel = channel;
        this.info = info;
        this.settings = settings;
    }

    /** What the order's screens may show to the driver. */
    public static final class Settings {
        public final boolean customerFeeVisible;

        public Settings(boolean customerFeeVisible) {
            this.customerFeeVisible = customerFeeVisible;
        }
    }

    /** A stop of the order: where it is and whom to call there. */
    public static final class Info {
        public final Location location;
        public final OrderNote note;

        public Info(Location location, OrderNote note) {
            this.location = location;
            this.note = note;
        }
    }
}
