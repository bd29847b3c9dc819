/*
 * Names three payment options, constant for constant the same as PaymentMethod.
 */
package app.payment;

public enum PaymentOption {
    BY_MTN,
    BY_FAWRY,
    BY_CARD
}
