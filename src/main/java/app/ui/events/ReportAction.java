package app.ui.events;

/** Actions of a screen; no caller names a constant yet. */
public enum ReportAction {
}
