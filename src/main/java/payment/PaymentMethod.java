package payment;

/** How a wallet top-up is paid. */
public enum PaymentMethod {
    BY_CARD,
    BY_GOPAY,
    BY_PIX,
    BY_FAWRY,
    BY_ZAIN_CASH,
    BY_MTN,
    BY_MPESA,
    BY_NATIVE_APPLE_PAY,
    BY_STRIPE_APPLE_PAY;
}
