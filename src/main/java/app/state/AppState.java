package app.state;

/** The app's foreground state, handed to the performance module. */
public final class AppState {
}
