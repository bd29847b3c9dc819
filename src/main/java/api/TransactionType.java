/*
 * Enum whose only constant is ORDER_CANCEL_FEE.
 */
package api;

public enum TransactionType {
    ORDER_CANCEL_FEE;
}
