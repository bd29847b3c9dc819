package widgets;

/** The widget state a presenter builds for its screen. */
public interface ScreenState {
}
