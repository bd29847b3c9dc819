package app.event;

/** What a screen presenter is created with: its host screen's services. */
public interface UiContext {
}
