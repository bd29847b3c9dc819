/*
 * Wallet status screen actions, with EXIT as the only constant.
 */
package action;

public enum WalletStatusAction {
    EXIT;
}
