package mvi;

/** The view state of a screen, which renders the presenter's commands. */
public interface UiState extends Renderer, ui.UiState {
}
