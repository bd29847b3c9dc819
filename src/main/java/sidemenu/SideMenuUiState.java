package sidemenu;

import ui.UiContext;
import ui.UiState;

/** The side menu's view state, made in the screen's context. */
public final class SideMenuUiState implements UiState {
    public final UiContext context;

    public SideMenuUiState(UiContext context) {
        this.context = context;
    }
}
