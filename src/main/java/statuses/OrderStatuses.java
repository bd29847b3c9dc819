/*
 * Holds a fixed, read-only set of the twelve cancelled order statuses for checking an order's
 * status against. The EnumSet keeps contains checks cheap, and the unmodifiable wrapper makes add
 * or remove throw UnsupportedOperationException, so every caller sees the same set.
 */
package statuses;

import app.protobuf.schema.OrderStatus;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Groups of order statuses. */
public final class OrderStatuses {
    /** Every way an order can be cancelled. */
    public static final Set<OrderStatus> CANCELLED = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.CANCELLED_BY_DISPATCHER,
            OrderStatus.CANCELLED_BY_DRIVER,
            OrderStatus.CANCELLED_NO_PASSENGER,
            OrderStatus.CANCELLED_NO_PASSENGER_DETAIL,
            OrderStatus.CANCELLED_NO_TAXI,
            OrderStatus.CANCELLED_DECIDED_NOT_TO_GO,
            OrderStatus.CANCELLED_DRIVER_OFFLINE_DETAIL,
            OrderStatus.CANCELLED_DRIVER_OFFLINE,
            OrderStatus.CANCELLED_SEARCH_EXCEEDED,
            OrderStatus.CANCELLED_SEARCH_EXCEEDED_DETAIL,
            OrderStatus.CANCELLED_EXPIRED,
            OrderStatus.CANCELLED_BY_SYSTEM));

    /**
     * Private, so the class cannot be created from outside and serves only as a holder of
     * constants.
     */
    private OrderStatuses() {
    }
}
