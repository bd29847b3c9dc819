package app.state;

/** The widget holder that a presenter builds in createState. */
public interface ScreenState {
}
