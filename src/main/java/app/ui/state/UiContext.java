package app.ui.state;

/** What a screen's state is bound in. */
public interface UiContext {
}
