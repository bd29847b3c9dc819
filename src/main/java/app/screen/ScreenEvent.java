package app.screen;

/**
 * An event that a screen's view sends to its presenter.
 */
public interface ScreenEvent {
}
