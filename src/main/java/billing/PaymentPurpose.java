/*
 * A payment's purpose, either TOP_UP or DEBT; PaymentRequest carries one.
 */
package billing;

public enum PaymentPurpose {
    TOP_UP,
    DEBT
}
