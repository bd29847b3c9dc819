package app.ui;

/** The state a presenter creates for its screen, in the screen's context. */
public abstract class UiState implements ui.UiState {
    public final UiContext context;

    protected UiState(UiContext context) {
        this.context = context;
    }
}
