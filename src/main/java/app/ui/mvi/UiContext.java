package app.ui.mvi;

/** What a screen's state is created in. */
public interface UiContext extends app.ui.UiContext {
}
