package app.ui.screen;

/** The view of a screen. */
public interface ScreenView {
}
