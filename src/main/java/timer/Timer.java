package timer;

/** The app-wide timer that the app graph hands to its components. */
public final class Timer {
}
