/*
 * Phone change screen action types, with SET_PHONE_CODE as the only constant.
 */
package actions;

public enum PhoneChangeAction {
    SET_PHONE_CODE;
}
