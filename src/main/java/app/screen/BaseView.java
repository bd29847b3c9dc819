package app.screen;

/**
 * The view side of a screen.
 */
public interface BaseView {
}
