/*
 * Wallet action types, with SET_CVV as the only constant.
 */
package actions;

public enum WalletActionType {
    SET_CVV;
}
