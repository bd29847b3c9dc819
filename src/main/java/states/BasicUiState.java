package states;

import ui.UiContext;
import ui.UiState;

/** A screen's view state that holds only its context; kind names the screen. */
public final class BasicUiState implements UiState {
    public final UiContext context;
    public final int kind;

    public BasicUiState(UiContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
