package codestate;

/** CodePresenter routes by ordinal, so the order of the constants matters. */
public enum DisplayEventType {
    SET_BUTTON_STATE,
    SET_BUTTON_ENABLED,
    START_COUNTDOWN
}
