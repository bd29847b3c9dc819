/*
 * Signup screen action types, with SET_PHONE_CODE as the only constant.
 */
package actions;

public enum SignupAction {
    SET_PHONE_CODE;
}
