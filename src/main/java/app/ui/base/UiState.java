package app.ui.base;

/** The view state a screen creates. */
public interface UiState extends ui.UiState {
}
