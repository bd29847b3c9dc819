package settings;

/** The rows of the driver's settings list, in the order they are listed. */
public enum SettingsItem {
    SUBSCRIPTION_DETAILS,
    CHANNELS,
    BACKGROUND_RESTRICTIONS,
    FLOATING_BUTTON,
    GET_IN_TOUCH;

    /** The row's switch state, where it has one (the floating button). */
    public Object state;
}
