/*
 * Contact screen actions: exit, email and phone field edits, region pick, continue.
 */
package action;

public enum ContactAction {
    EXIT,
    EMAIL_CHANGED,
    EMAIL_FOCUSED,
    SELECT_REGION,
    NATIONAL_NUMBER_CHANGED,
    NATIONAL_NUMBER_FOCUSED,
    CONTINUE;
}
