package app.ui.mvi;

/** The state a screen presenter creates for its view. */
public interface UiState extends ui.UiState {
}
