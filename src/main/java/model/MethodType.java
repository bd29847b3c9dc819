package model;

/** The kind of a top-up payment method, as the server's method list names it. */
public enum MethodType {
    BY_CARD,
    BY_GOPAY,
    BY_PIX,
    BY_FAWRY,
    BY_ZAIN_CASH,
    BY_MTN,
    BY_MPESA,
    BY_NATIVE_APPLE_PAY,
    BY_STRIPE_APPLE_PAY
}
