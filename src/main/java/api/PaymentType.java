/*
 * Enum whose only payment type constant is CREDIT.
 */
package api;

public enum PaymentType {
    CREDIT;
}
