package app.ui.events;

/**
 * Payment method kinds, covering card, manual, company, terminal and wallet payments.
 */
public enum PaymentMethod {
    CARD_PAYMENT,
    CARD_WAIT_FOR_PAYMENT,
    MANUAL_PAYMENT,
    COMPANY_PAYMENT,
    PAID_WITH_CARD,
    TERMINAL_PAYMENT,
    WALLET_PAYMENT;

}
