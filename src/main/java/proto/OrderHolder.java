package proto;

import java.util.List;

import api.payment.Payment;
import model.OrderId;
import model.PaymentMethod;

/** An order with the tariff and promotion it is priced with. */
public final class OrderHolder {
    public final Order order;
    public Object tariff;
    public Object promotion;

    public OrderHolder(Order order) {
        this.order = order;
    }

    public static final class Order {
        public OrderId id;
        public OrderCosts costs;
        public Details details;
        public Extras extras;
        public PaymentInfo paymentInfo;
        public boolean giveChange;
        public Object summary;
    }

    public static final class Details {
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
    }

    public static final class Extras {
        public String extraDetailsJson;
        public List<PaymentMethod> paymentMethods;
        public double deliveryRate;
    }

    public static final class PaymentInfo {
        public List<Payment> payments;
    }
}
