/*
 * The types of top-up methods screen events, carried by TopUpMethodsUiEvent.
 */
package uievent;

public enum TopUpMethodsEventType {
    CLOSE,
    METHOD_SELECTED
}
