package uistate;

/** What a screen's state machine is built with. */
public interface UiContext extends app.screen.UiContext {
}
