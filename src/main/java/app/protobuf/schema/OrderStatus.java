package app.protobuf.schema;

/**
 * Callers switch on ordinal(), so the order is fixed: 0 by dispatcher, 4 no taxi, 5 decided not
 * to go, 13 search, 20 started, 21 arrived, 24 transferring. The *_DETAIL constants are detailed statuses
 * that OrderTracker.findStatusEntry folds into their group.
 */
public enum OrderStatus {
    CANCELLED_BY_DISPATCHER,
    CANCELLED_BY_DRIVER,
    CANCELLED_NO_PASSENGER,
    CANCELLED_NO_PASSENGER_DETAIL,
    CANCELLED_NO_TAXI,
    CANCELLED_DECIDED_NOT_TO_GO,
    CANCELLED_DRIVER_OFFLINE_DETAIL,
    CANCELLED_DRIVER_OFFLINE,
    CANCELLED_SEARCH_EXCEEDED,
    CANCELLED_SEARCH_EXCEEDED_DETAIL,
    CANCELLED_EXPIRED,
    CANCELLED_BY_SYSTEM,
    UNKNOWN,
    SEARCH,
    SEARCH_DETAIL_1,
    SEARCH_DETAIL_2,
    SEARCH_DETAIL_3,
    SEARCH_DETAIL_4,
    ASSIGNED,
    STARTED_DETAIL,
    STARTED,
    ARRIVED,
    ARRIVED_DETAIL_1,
    ARRIVED_DETAIL_2,
    TRANSFERRING,
    REVIEW_SUMMARY,
    PAYMENT,
    FINISHED_PAID,
    FINISHED_UNPAID
}
