/*
 * Declares an empty interface; it carries no methods or constants.
 */
package app.receiver;

public interface ReceiverFilter {
}
