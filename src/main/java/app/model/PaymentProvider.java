/*
 * Lists four payment providers, two of them named as in PaymentMethod.
 */
package app.model;

public enum PaymentProvider {
    BY_MPESA,
    BY_MTN,
    BY_STRIPE_APPLE_PAY,
    BY_NATIVE_APPLE_PAY
}
