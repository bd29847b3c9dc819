package uistate;

/** The state machine that a screen builds for its view. */
public interface UiState extends ui.UiState {
}
