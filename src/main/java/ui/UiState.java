package ui;

/** The view state a presenter builds for its screen. */
public interface UiState {
}
