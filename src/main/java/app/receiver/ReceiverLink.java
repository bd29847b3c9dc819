/*
 * Declares an empty interface; implementers gain no methods from it.
 */
package app.receiver;

public interface ReceiverLink {
}
