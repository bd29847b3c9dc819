package restrictions;

/** The system's restrictions on the app's background work. */
public interface BackgroundRestrictions {
    /** Whether the system can restrict the app's background work. */
    boolean isSupported();

    /** Whether the app may work in the background, that is, is not restricted. */
    boolean isGranted();

    /** Where the driver's answer to the restrictions prompt is kept. */
    Object getPreferencesStore();
}
