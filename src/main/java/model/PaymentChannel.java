package model;

/** The payment channel that stored methods of a currency are looked up by. */
public enum PaymentChannel {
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
