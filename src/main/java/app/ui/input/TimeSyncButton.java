package app.ui.input;

/** Buttons of the time sync screen, in the order TimeSyncPresenter switches on. */
public enum TimeSyncButton {
    SYNC,
    OPEN_TIME_SETTINGS;
}
