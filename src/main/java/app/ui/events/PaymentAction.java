package app.ui.events;

/**
 * Payment screen actions, from progress through send enabling to statuses.
 */
public enum PaymentAction {
    SHOW_PROGRESS,
    SET_CURRENCY,
    SET_RECIPIENT_INFO,
    ENABLE_SEND,
    SHOW_SUCCESS_STATUS,
    SHOW_ERROR_STATUS;

}
