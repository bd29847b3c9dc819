package walletui;

/** What the amount part of a top-up screen's view is told to show. */
public enum AmountViewEvent {
    SET_CURRENCY,
    ENABLE_CONTINUE,
    SHOW_ERROR_MINIMAL_VALUE,
    SHOW_ERROR_TOP_UP_LIMIT
}
