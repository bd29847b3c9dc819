/*
 * Types an Event can carry; SET_MESSAGE is the only constant.
 */
package events;

public enum EventType {
    SET_MESSAGE
}
