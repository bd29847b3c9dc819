package app.ui.events;

/**
 * Single action constant for enabling time setting.
 */
public enum TimeSetAction {
    ENABLE_SET_TIME;

}
