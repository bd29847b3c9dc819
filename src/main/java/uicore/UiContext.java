package uicore;

/** The context a screen presenter is created in. */
public interface UiContext extends ui.UiContext {
}
