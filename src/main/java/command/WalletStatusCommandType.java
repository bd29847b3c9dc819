/*
 * The one type a WalletStatusCommand takes, showing a status.
 */
package command;

public enum WalletStatusCommandType {
    SHOW_STATUS
}
