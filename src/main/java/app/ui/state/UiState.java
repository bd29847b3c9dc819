package app.ui.state;

/** The state a view model binds for its screen. */
public interface UiState extends ui.UiState {
}
