/*
 * Contact form actions that switch the email or phone field on.
 */
package form;

public enum ContactFieldAction {
    SET_EMAIL_ENABLED,
    SET_PHONE_ENABLED
}
