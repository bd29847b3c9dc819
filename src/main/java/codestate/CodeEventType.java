package codestate;

/** CodePresenter routes by ordinal, so the order of the constants matters. */
public enum CodeEventType {
    SET_BUTTON_STATE,
    SET_BUTTON_ENABLED,
    START_COUNTDOWN,
    SHOW_CODE
}
