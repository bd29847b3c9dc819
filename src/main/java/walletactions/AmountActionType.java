package walletactions;

/** Order matters: BaseTopUpPresenter switches on the ordinal. */
public enum AmountActionType {
    CLOSE,
    CONTINUE,
    AMOUNT_CHANGED,
    SUBMIT,
    TOKEN_RECEIVED
}
