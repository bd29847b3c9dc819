package screens;

/** The view side of a screen. */
public interface ScreenContract {
}
