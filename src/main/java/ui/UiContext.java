package ui;

/** The context a screen presenter is created in and hands to its view state. */
public interface UiContext extends mvi.UiContext, app.screen.UiContext {
}
