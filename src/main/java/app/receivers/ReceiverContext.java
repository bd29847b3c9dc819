/*
 * Declares an empty interface with nothing for implementers to provide.
 */
package app.receivers;

public interface ReceiverContext {
}
