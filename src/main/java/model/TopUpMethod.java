package model;

/** How the wallet was topped up. CheckoutScreen switches on the ordinals. */
public enum TopUpMethod {
    BY_COUPON,
    BY_CARD,
    BY_GOPAY,
    BY_PIX,
    BY_NATIVE_APPLE_PAY,
    BY_MTN,
    BY_STRIPE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_FAWRY
}
