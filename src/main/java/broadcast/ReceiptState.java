/*
 * Empty marker interface for receipt state; it has no members.
 */
package broadcast;

public interface ReceiptState {
}
