/*
 * Contact form updates: field setters, plus showing an error, loading or a dialog.
 */
package actions;

public enum ContactFormActionType {
    SET_REGION,
    SET_NATIONAL_NUMBER,
    SET_DOCUMENT_TYPE,
    SET_DNI,
    SET_FULL_NAME,
    SET_EMAIL,
    SHOW_ERROR,
    SHOW_LOADING,
    SHOW_DIALOG;
}
