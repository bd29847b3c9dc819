/*
 * Declares an empty interface with no methods, constants or defaults.
 */
package app.receiver;

public interface ReceiptState {
}
