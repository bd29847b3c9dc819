/*
 * Eight providers with no cash or card constants; ordinals differ from PaymentMethod's.
 */
package billing;

public enum PaymentProvider {
    BY_NATIVE_APPLE_PAY,
    BY_STRIPE_APPLE_PAY,
    BY_PIX,
    BY_GOPAY,
    BY_MTN,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_FAWRY
}
