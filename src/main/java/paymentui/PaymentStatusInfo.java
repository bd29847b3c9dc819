/*
 * A value pairing an order's last payment, possibly null, with its status; equality needs both to
 * match.
 */
package paymentui;

import java.util.Objects;

import api.payment.Payment;
import app.protobuf.schema.OrderStatus;

/** The last payment of an order, or null, with the order's status. */
public final class PaymentStatusInfo {
    public final Payment lastPayment;
    public final OrderStatus status;

    public PaymentStatusInfo(Payment lastPayment, OrderStatus status) {
        this.lastPayment = lastPayment;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        // lastPayment goes through Objects.equals, so two null payments match, but status is
        // compared with ==, by reference.
        return o instanceof PaymentStatusInfo && Objects.equals(lastPayment, ((PaymentStatusInfo) o).lastPayment)
                && status == ((PaymentStatusInfo) o).status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(lastPayment, status);
    }
}
