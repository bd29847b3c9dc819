/*
 * Empty marker interface for a receiver context, with no members.
 */
package broadcast;

public interface ReceiverContext {
}
