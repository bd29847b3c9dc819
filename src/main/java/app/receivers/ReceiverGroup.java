/*
 * Declares an empty interface with no members for implementers.
 */
package app.receivers;

public interface ReceiverGroup {
}
