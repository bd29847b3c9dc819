/*
 * Four payment screen titles; declaration order fixes each one's ordinal.
 */
package paymentui;

public enum PaymentTitle {
    PAID,
    RECEIPT,
    SET_TOTAL,
    CHANGE_COST
}
