/*
 * Kinds of order list event, carried as the type of an OrderListEvent.
 */
package app.screenevents;

public enum OrderListEventType {
    BACK,
    LOAD
}
