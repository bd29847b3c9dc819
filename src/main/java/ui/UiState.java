package ui;

/** The view state a presenter builds for its screen; the other UiState types extend it. */
public interface UiState {
}
