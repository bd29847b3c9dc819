package paymentui;

/** Who takes the payment, shown in review. */
public enum PaymentTypeInfo {
    COMPANY_PAYMENT,
    CARD_PAYMENT,
    TERMINAL_PAYMENT,
    WALLET_PAYMENT,
    MANUAL_PAYMENT
}
