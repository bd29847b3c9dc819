/*
 * Credit flow actions: close, submit a request, open the screen, or select an option.
 */
package actions;

public enum CreditActionType {
    CLOSE,
    SUBMIT_CREDIT_REQUEST,
    OPEN_CREDIT_SCREEN,
    SELECT_OPTION;
}
