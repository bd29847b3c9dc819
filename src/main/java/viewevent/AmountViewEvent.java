package viewevent;

/** What the top-up amount screen's view is told to show. */
public enum AmountViewEvent {
    SHOW_BACK_AS_CROSS,
    SET_CONTINUE_BUTTON_TEXT,
    SET_TOP_UP_TYPE,
    SHOW_CARD,
    HIDE_CARD,
    SHOW_FEE,
    SHOW_BALANCE,
    SHOW_PIX_ACCOUNT,
    SHOW_FENVIBEX_ACCOUNT,
    SHOW_FAWRY_ACCOUNT
}
