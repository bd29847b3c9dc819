package titles;

import app.protobuf.schema.OrderStatus;

import strings.Settings2;

/** The title the on-the-way screen shows for an order's status. */
public final class StatusTitles {
    private StatusTitles() {
    }

    /** Null for statuses that the screen shows no title for. */
    public static String titleFor(OrderStatus status, Settings2 strings) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case ASSIGNED:
            case STARTED_DETAIL:
            case STARTED:
                return strings.onTheWayTitle();
            case ARRIVED:
            case ARRIVED_DETAIL_1:
            case ARRIVED_DETAIL_2:
                return strings.arrivedTitle();
            case TRANSFERRING:
                return strings.transferringTitle();
            case REVIEW_SUMMARY:
            case PAYMENT:
                return strings.paymentTitle();
            default:
                return null;
        }
    }
}
