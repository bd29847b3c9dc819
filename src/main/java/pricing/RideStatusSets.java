/*
 * Named groups of OrderStatus, each an unmodifiable set built once when the class initializes,
 * plus toFlag, which maps three statuses by ordinal. The groups overlap: REVIEW_SUMMARY and
 * PAYMENT sit in both IN_PROGRESS and FINISHED. Static fields initialize in textual order and the
 * static block runs last, so a set built from other sets must come after them.
 */
package pricing;

import app.protobuf.schema.OrderStatus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class RideStatusSets {
    public static final Set<OrderStatus> PENDING = unionOf(setOf(OrderStatus.SEARCH), setOf(OrderStatus.ASSIGNED));
    public static final Set<OrderStatus> STARTED = setOf(OrderStatus.STARTED, OrderStatus.ARRIVED);
    public static final Set<OrderStatus> IN_PROGRESS = setOf(OrderStatus.STARTED, OrderStatus.ARRIVED, OrderStatus.TRANSFERRING, OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT);
    public static final Set<OrderStatus> EN_ROUTE = setOf(OrderStatus.STARTED, OrderStatus.ARRIVED, OrderStatus.TRANSFERRING);
    public static final Set<OrderStatus> TRANSFERRING = setOf(OrderStatus.TRANSFERRING);
    /**
     * Seven statuses. PENDING and IN_PROGRESS are already set here; moving this line above them
     * would pass null to unionOf and throw.
     */
    public static final Set<OrderStatus> ACTIVE = unionOf(PENDING, IN_PROGRESS);
    public static final Set<OrderStatus> FINISHED = setOf(OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT, OrderStatus.FINISHED_PAID, OrderStatus.FINISHED_UNPAID);
    public static final Set<OrderStatus> COMPLETED = setOf(OrderStatus.FINISHED_PAID, OrderStatus.FINISHED_UNPAID);
    /**
     * Nine statuses drawn from four groups; any duplicates would collapse in the union.
     */
    public static final Set<OrderStatus> CANCELLED = unionOf(setOf(OrderStatus.CANCELLED_DRIVER_OFFLINE, OrderStatus.CANCELLED_SEARCH_EXCEEDED, OrderStatus.CANCELLED_EXPIRED, OrderStatus.CANCELLED_BY_SYSTEM), setOf(OrderStatus.CANCELLED_BY_DRIVER, OrderStatus.CANCELLED_NO_PASSENGER), setOf(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, OrderStatus.CANCELLED_NO_TAXI), setOf(OrderStatus.CANCELLED_BY_DISPATCHER));

    public static final Set<OrderStatus> NOT_GOING = setOf(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, OrderStatus.CANCELLED_NO_TAXI);
    public static final Set ASSIGNED;
    /** The ended statuses whose customer fee the order details show, when settings allow. */
    public static final Set<OrderStatus> FEE_STATUSES;

    /**
     * Ordinals 20 and 21 give 0 and 24 gives 1; null or any other status gives null, so callers
     * must check before unboxing. Reordering OrderStatus changes the result.
     */
    public static final Integer toFlag(OrderStatus status) {
        if (status != null) {
            switch (status.ordinal()) {
                case 20:
                case 21:
                    return 0;
                case 24:
                    return 1;
                default:
                    break;
            }
        }

        return null;
    }

    /**
     * Copies every element of each set into one new HashSet and returns it unmodifiable; a null
     * set makes addAll throw NullPointerException.
     */
    public static final Set<OrderStatus> unionOf(Set... sets) {
        Set<OrderStatus> union = new HashSet<>();
        int _len = sets.length;

        for(int _i = 0; _i < _len; ++_i) {
            Set it = sets[_i];
            union.addAll(it);
        }

        return Collections.unmodifiableSet(union);
    }

    /**
     * Duplicate items collapse. The backing HashSet is not kept, so the returned set can't change.
     */
    public static Set setOf(Object... items) {
        Set<Object> set = new HashSet<>();
        Collections.addAll(set, items);
        return Collections.unmodifiableSet(set);
    }

    static {
        ASSIGNED = setOf(OrderStatus.ASSIGNED);

        // sets that are built but not kept
        setOf(OrderStatus.TRANSFERRING, OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT);
        Set byDriver = setOf(OrderStatus.CANCELLED_BY_DRIVER, OrderStatus.CANCELLED_NO_PASSENGER);
        unionOf(byDriver, NOT_GOING);
        Set driverSide = setOf(OrderStatus.CANCELLED_BY_DRIVER, OrderStatus.CANCELLED_NO_PASSENGER, OrderStatus.CANCELLED_DRIVER_OFFLINE, OrderStatus.FINISHED_UNPAID);
        unionOf(driverSide, setOf(OrderStatus.CANCELLED_SEARCH_EXCEEDED));
        unionOf(driverSide, setOf(OrderStatus.CANCELLED_NO_TAXI));
        FEE_STATUSES = setOf(OrderStatus.CANCELLED_BY_DRIVER, OrderStatus.CANCELLED_NO_PASSENGER, OrderStatus.CANCELLED_DRIVER_OFFLINE, OrderStatus.FINISHED_PAID, OrderStatus.FINISHED_UNPAID);
    }
}
