package ui;

/** The kind of dialog a screen asks its view to show. */
public enum DialogType {
    ALERT
}
