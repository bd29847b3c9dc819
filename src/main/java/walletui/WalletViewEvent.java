package walletui;

/** What the wallet top-up screen's view is told to show. */
public enum WalletViewEvent {
    SHOW_PAYMENT_INFO,
    SHOW_PROGRESS,
    ENABLE_CONFIRM,
    REQUEST_CARD_CVV,
    SHOW_GOPAY_DIALOG,
    SHOW_ERROR_ON_TOP_UP,
    NOTIFY_ERROR_ON_CREATE_WALLET
}
