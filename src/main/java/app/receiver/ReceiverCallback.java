/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package app.receiver;

public interface ReceiverCallback {
}
