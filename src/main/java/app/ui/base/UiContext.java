package app.ui.base;

/** What a screen's view state is created in. */
public interface UiContext {
}
