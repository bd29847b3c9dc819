/*
 * A value snapshot of everything the payment screen's order details show. values() lays the
 * thirteen fields out in constructor order, and equals and hashCode both work on that array, so
 * two snapshots match only when every field matches by its own equals, nulls included.
 */
package paymentui;

import java.util.Arrays;
import java.util.List;

import api.payment.Money;
import receipt.PaidItem;

/** The order details of the payment screen; extended shows them all. */
public final class OrderDetailsInfo {
    public final boolean extended;
    public final Object route;
    public final Money actualTotal;
    /**
     * driverPayment is a boxed Long so it can be null; it compares with Long.equals.
     */
    public final Long driverPayment;
    public final Money reviewTotal;
    public final DeliveryInfo delivery;
    public final Object summary;
    public final Money extraCost;
    public final boolean discount;
    public final Money paid;
    public final Money surcharge;
    public final Object options;
    public final List<PaidItem> payments;

    public OrderDetailsInfo(boolean extended, Object route, Money actualTotal, Long driverPayment, Money reviewTotal,
            DeliveryInfo delivery, Object summary, Money extraCost, boolean discount, Money paid, Money surcharge,
            Object options, List<PaidItem> payments) {
        this.extended = extended;
        this.route = route;
        this.actualTotal = actualTotal;
        this.driverPayment = driverPayment;
        this.reviewTotal = reviewTotal;
        this.delivery = delivery;
        this.summary = summary;
        this.extraCost = extraCost;
        this.discount = discount;
        this.paid = paid;
        this.surcharge = surcharge;
        this.options = options;
        this.payments = payments;
    }

    /**
     * Booleans are autoboxed here; a field added later must be appended or equals and hashCode
     * will ignore it.
     */
    private Object[] values() {
        return new Object[] {extended, route, actualTotal, driverPayment, reviewTotal, delivery, summary, extraCost,
                discount, paid, surcharge, options, payments};
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares element by element with equals, so payments lists match by their
        // elements.
        return o instanceof OrderDetailsInfo && Arrays.equals(values(), ((OrderDetailsInfo) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
