/*
 * Chat screen events, four constants with ordinals 0 to 3 in declaration order.
 */
package chatevent;

public enum ChatEvent {
    EXIT,
    NEW_MESSAGE_CHANGED,
    MESSAGE_VALIDATION_ERROR,
    SEND_NEW_MESSAGE
}
