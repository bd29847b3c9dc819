package events;

/** The ordinals matter: SettingsPresenter switches on them. */
public enum SettingsEventType {
    SET_PROFILE,
    SET_OPTION_CHECKED,
    SET_OPERATIONS,
    SET_WARNING,
    SET_DEMO_CHECKED,
    SHOW_DEMO_MODE_ENABLED,
    SHOW_PROD_MODE_ENABLED
}
