/*
 * The single event of the top-up methods view: show them.
 */
package viewevent;

public enum TopUpMethodsViewEvent {
    SHOW_TOP_UP_METHODS
}
