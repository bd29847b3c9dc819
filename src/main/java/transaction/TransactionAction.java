/*
 * Declares one transaction action constant, SHOW_TRANSACTION.
 */
package transaction;

public enum TransactionAction {
	SHOW_TRANSACTION;
}
