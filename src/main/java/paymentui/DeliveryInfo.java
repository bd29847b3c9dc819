/*
 * A value pairing an order's delivery cost with its rate, equal when both match.
 */
package paymentui;

import java.util.Objects;

import api.payment.Money;

/** The delivery cost of an order and its rate. */
public final class DeliveryInfo {
    public final Money cost;
    public final double rate;

    public DeliveryInfo(Money cost, double rate) {
        this.cost = cost;
        this.rate = rate;
    }

    @Override
    public boolean equals(Object o) {
        // cost is compared with Objects.equals, so two null costs match; rate uses plain ==.
        return o instanceof DeliveryInfo && Objects.equals(cost, ((DeliveryInfo) o).cost) && rate == ((DeliveryInfo) o).rate;
    }

    @Override
    public int hashCode() {
        return Objects.hash(cost, rate);
    }
}
