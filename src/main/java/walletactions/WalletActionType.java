package walletactions;

/** Order matters: WalletTopUpPresenter switches on the ordinal. */
public enum WalletActionType {
    CLOSE,
    CONFIRM_WITH_CVV,
    CONFIRM,
    OPEN_REDIRECT,
    REDIRECT_DONE
}
