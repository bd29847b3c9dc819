/*
 * Declares an empty interface with no members for implementers.
 */
package app.receiver;

public interface ReceiverHolder {
}
