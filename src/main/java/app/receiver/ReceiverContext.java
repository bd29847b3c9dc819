/*
 * Declares an empty interface with nothing for implementers to provide.
 */
package app.receiver;

public interface ReceiverContext {
}
