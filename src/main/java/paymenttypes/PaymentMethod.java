package paymenttypes;

/** A top-up method. The ordinals matter: TopUpFlowMapper switches on them. */
public enum PaymentMethod {
    BY_CASH,
    BY_CARD,
    BY_NATIVE_APPLE_PAY,
    BY_PIX,
    BY_GOPAY,
    BY_MTN,
    BY_STRIPE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_FAWRY
}
