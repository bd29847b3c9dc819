package proto;

/** When the driver may take a manual payment. */
public enum ManualPaymentMode {
    ALWAYS,
    AT_MANUAL_PAYMENT
}
