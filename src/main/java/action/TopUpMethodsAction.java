/*
 * Top-up methods screen actions: exit, or select a top-up method.
 */
package action;

public enum TopUpMethodsAction {
    EXIT,
    SELECT_TOP_UP_METHOD;
}
