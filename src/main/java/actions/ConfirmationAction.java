/*
 * Confirmation screen actions, with CONFIRM_SUCCESS as the only constant.
 */
package actions;

public enum ConfirmationAction {
    CONFIRM_SUCCESS;
}
