/*
 * Amount screen action types, with SET_CVV as the only constant.
 */
package actions;

public enum AmountActionType {
    SET_CVV;
}
