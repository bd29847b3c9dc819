package app.ui.base;

/** A user action on a screen. */
public interface UiEvent {
}
