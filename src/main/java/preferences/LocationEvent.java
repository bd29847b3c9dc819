package preferences;

/** A change of the device's locale settings that screens react to. */
public enum LocationEvent {
    TIMEZONE
}
