/*
 * Declares an empty interface; it carries no methods or constants.
 */
package app.receivers;

public interface ReceiverFilter {
}
