/*
 * Declares an empty interface; implementers gain no methods from it.
 */
package app.receivers;

public interface ReceiverHolder {
}
