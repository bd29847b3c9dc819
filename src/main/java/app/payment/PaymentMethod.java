/*
 * Names three payment methods, constant for constant the same as PaymentOption.
 */
package app.payment;

public enum PaymentMethod {
    BY_MTN,
    BY_FAWRY,
    BY_CARD
}
