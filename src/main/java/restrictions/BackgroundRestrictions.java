package restrictions;

/** The system's restrictions on the app's background work. */
public interface BackgroundRestrictions {
}
