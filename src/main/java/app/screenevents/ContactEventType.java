/*
 * Kinds of contact screen event, carried as the type of a ContactEvent.
 */
package app.screenevents;

public enum ContactEventType {
    BACK,
    CONTACT
}
