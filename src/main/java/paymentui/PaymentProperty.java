package paymentui;

/** What the payment screen's view is told to set or show. */
public enum PaymentProperty {
    SET_DELIVERY_TOTAL_COST,
    SHOW_INFORMATIONAL_STATE,
    SHOW_EXTENDED_DETAILS,
    REQUEST_SHOW_REPORT,
    REQUEST_GIVE_CHANGE,
    ALLOW_REPORT_ISSUE,
    ALLOW_CONFIRM,
    SET_PAYMENT_METHODS,
    SET_TITLE,
    SET_PAYMENT_TYPE_INFO,
    SHOW_TOTAL_AND_DETAILS,
    SHOW_PROGRESS,
    SHOW_CLIENT_SHOULD_PAY,
    SET_COST_FOR_DISPLAY,
    ALLOW_CHANGE_TOTAL_COST,
    SET_DISCOUNT,
    ALLOW_SET_EXTRA_COST,
    SET_EXTRA_COST,
    SET_ORDER_DETAILS,
    SET_PAYMENT_STATUS,
    /** The cost entries to edit the total or the extra cost with. */
    SHOW_COST_ENTRIES
}
