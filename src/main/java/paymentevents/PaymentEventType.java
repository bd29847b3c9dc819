package paymentevents;

/** Events of the payment screen; OrderPaymentController dispatches on the ordinal. */
public enum PaymentEventType {
    SHOW_EXTENDED_DETAILS,
    EDIT_TOTAL_COST,
    EDIT_EXTRA_COST,
    CONFIRM_TOTAL,
    SHOW_REPORT,
    CLOSE,
    PAY_CASH,
    PAY_TERMINAL,
    REJECT_PRICE,
    CHANGE_GIVEN,
    RUN_PAYMENT
}
