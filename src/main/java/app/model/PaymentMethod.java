/*
 * Lists two payment methods; each name also appears in PaymentProvider.
 */
package app.model;

public enum PaymentMethod {
    BY_STRIPE_APPLE_PAY,
    BY_NATIVE_APPLE_PAY
}
