package app.ui;

/** What a screen's state is created in. */
public interface UiContext {
}
