package orders;

import api.payment.Money;
import app.protobuf.schema.OrderStatus;

/** An order the driver has taken. */
public interface OnlineOrder {
    OrderStatus getStatus();

    boolean isCancelled();

    Money getPrice();

    String getAddress();

    long getStartTime();

    /** The driver confirmed cancelling the order. */
    void onCancelConfirmed();
}
