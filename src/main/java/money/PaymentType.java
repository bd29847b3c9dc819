/*
 * Names the kinds of payment for money amounts; cash is the only constant.
 */
package money;

public enum PaymentType {
    CASH
}
