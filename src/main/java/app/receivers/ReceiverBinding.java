/*
 * Declares an empty interface with no methods, constants or defaults.
 */
package app.receivers;

public interface ReceiverBinding {
}
