/*
 * Login screen action types, with SET_PHONE_CODE as the only constant.
 */
package actions;

public enum LoginAction {
    SET_PHONE_CODE;
}
