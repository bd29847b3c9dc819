/*
 * Top-up confirmation screen actions: exit, or confirm the top-up.
 */
package action;

public enum TopUpConfirmAction {
    EXIT,
    CONFIRM;
}
