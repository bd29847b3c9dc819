/*
 * Enumerates the two kinds of charge, in this fixed order.
 */
package api.payment;

public enum ChargeType {
    ADDITIONAL_ON_TOP,
    TRANSACTIONAL
}
