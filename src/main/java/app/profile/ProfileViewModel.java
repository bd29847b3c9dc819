package app.profile;

import app.ui.UiContext;
import app.ui.UiState;

/** View state of a profile editing screen; kind tells which screen it serves. */
public final class ProfileViewModel extends UiState {
    public final int kind;

    public ProfileViewModel(UiContext context, int kind) {
        super(context);
        this.kind = kind;
    }
}
